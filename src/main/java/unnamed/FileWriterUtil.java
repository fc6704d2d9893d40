/*
 * Writes a string to a file path as UTF-8 text, replacing any existing contents; errors while
 * opening or writing propagate to the caller.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class FileWriterUtil {

  //addressfile是输出文件的路径，属性值是String类型
  public static void writeFile(String content, String addressfile) throws IOException {
    BufferedWriter out = null;
    try {
      out = new BufferedWriter(new OutputStreamWriter(
              new FileOutputStream(addressfile), "utf-8"));
      out.write(content);
      out.flush();
    } finally {
      if (out != null) {
        try {
          // Close failures are only logged, so they don't hide an exception thrown by the write
          // itself.
          out.close();
        } catch (IOException e) {
          L.e(FileWriterUtil.class.getName(),e.getMessage());
        }
      }
    }
  }


}
