/*
 * Strips all whitespace from a string, including tabs and line breaks. Null input gives an empty
 * string.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils3 {
    public static String removeWhitespace(String text){
        String result = "";
        if(text!=null){
            Pattern p= Pattern.compile("\\s*|\t|\r|\n");
            Matcher m=p.matcher(text);
           result  = m.replaceAll("");
        }

        return result;

    }
}
