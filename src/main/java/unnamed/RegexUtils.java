/*
 * Tests whole strings against two precompiled patterns: isInteger needs an optional minus and at
 * least one digit ("-12" passes), isDigits also accepts "".
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexUtils
{
	static Pattern p1 = Pattern.compile("^-?[0-9]\\d*$");
	static Pattern p2 = Pattern.compile("[0-9]*");

	public static boolean isInteger(String input)
	{
		Matcher m = p1.matcher(input);
		return m.matches();
	}

	public static boolean isDigits(String input)
	{
		Matcher m = p2.matcher(input);
		return m.matches();
	}
}
