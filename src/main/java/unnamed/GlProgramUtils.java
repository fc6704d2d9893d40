/*
 * Builds an OpenGL ES 2.0 program that draws three single-channel textures holding Y, U and V
 * planes as RGB. createProgram compiles a fixed vertex and fragment shader through compileShader,
 * attaches and links them, and throws RuntimeException with the GL info log when a step fails. All
 * calls need a current GL context on the calling thread.
 */
package unnamed;

import android.opengl.GLES20;

import com.tuya.smart.android.common.utils.L;

/**
 * @ClassName GlProgramUtils
 */
public final class GlProgramUtils {
    /**
     * Returns the shader handle; on a compile failure it deletes the shader and throws, so callers
     * never get a half-built handle.
     */
    public static int compileShader(int type, final String shader) {
        int program = GLES20.glCreateShader(type);
        // glCreateShader returns 0 on failure, and GL_FALSE is also 0, so this test catches a
        // failed create.
        if (program == GLES20.GL_FALSE) {
            throw new RuntimeException("Error create shader.");
        }

        int[] status = new int[1];
        GLES20.glShaderSource(program, shader);
        GLES20.glCompileShader(program);
        GLES20.glGetShaderiv(program, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == GLES20.GL_FALSE) {
            // read the log before the shader is deleted
            String log = GLES20.glGetShaderInfoLog(program);
            GLES20.glDeleteShader(program);
            throw new RuntimeException("Error compile shader: " + log);
        }
        return program;
    }

    public static int createProgram() {
        // Passes the vertex position through unchanged and hands the texture coordinate to the
        // fragment stage as tc.
        String VERTEX_SHADER =
                "attribute vec4 vPosition;\n" +
                        "attribute vec2 a_texCoord;\n" +
                        "varying vec2 tc;\n" +
                        "void main() {\n" +
                        "    gl_Position = vPosition;\n" +
                        "    tc = a_texCoord;\n" +
                        "}";
        // Removes the 16/255 luma offset and scales by 1.164, and centres both chroma channels at
        // 128/255 before mixing them in. For example, luma 235/255 with neutral chroma gives
        // (219/255) × 1.164 ≈ 1.0, white, while luma 16/255 gives 0, black. Alpha is forced to 1.
        String FRAGMENT_SHADER =
                "precision mediump float;\n" +
                        "uniform sampler2D texture_y;\n" +
                        "uniform sampler2D texture_u;\n" +
                        "uniform sampler2D texture_v;\n" +
                        "varying vec2 tc;\n" +
                        "void main() {\n" +
                        "    vec4 c = vec4((texture2D(texture_y, tc).r - 16./255.) * 1.164);\n" +
                        "    vec4 U = vec4(texture2D(texture_u, tc).r - 128./255.);\n" +
                        "    vec4 V = vec4(texture2D(texture_v, tc).r - 128./255.);\n" +
                        "    c += V * vec4(1.596, -0.813, 0, 0);\n" +
                        "    c += U * vec4(0, -0.392, 2.017, 0);\n" +
                        "    c.a = 1.0;\n" +
                        "    gl_FragColor = c;\n" +
                        "}";

        // The vertex shader is compiled first; if the fragment shader then fails, the exception
        // ends createProgram before any program object exists.
        int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragShader = compileShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);

        int program = GLES20.glCreateProgram();
        if (program == 0) {
            throw new RuntimeException("Error create program.");
        }

        GLES20.glAttachShader(program, vertexShader);
        checkGlError("glAttachShader");
        GLES20.glAttachShader(program, fragShader);
        checkGlError("glAttachShader");
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // Any link status other than GL_TRUE is handled as a failure.
        if (status[0] != GLES20.GL_TRUE) {
            // read the log before the program is deleted
            String log = GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            throw new RuntimeException("Error linking program: " + log);
        }

        return program;
    }

    /**
     * Logs only and does not throw, so rendering continues after an error; each glGetError call
     * returns and clears one pending error flag.
     */
    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            L.e("GLHelper", "***** " + op + ": glError " + error);
        }
    }
}
