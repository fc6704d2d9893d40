/*
 * Builds a registry from interface classes to plugin objects once, when the class is initialised.
 * Each listed class name is loaded by reflection and instantiated as a SocialLoginRouter, whose
 * loadRouter can call register to fill the map. Any failure is printed and skipped, so getPlugin
 * returns null for plugins that are not present.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;

import java.util.HashMap;

public class SocialLoginPluginManager {

    private static String[] PLUGIN_CLASS_NAMES={
            "com.tuya.smart.twitterlogin.TwitterPlugin",
            "com.tuya.smart.facebook_login.FacebookPlugin",
            "com.tuya.smart.social.qqlogin.QQLoginPlugin",
            "com.tuya.social.amazon.AmazonPlugin"};
    /**
     * Sized to the number of listed names.
     */
    private static final HashMap<Class, Object> PLUGINS = new HashMap<>(PLUGIN_CLASS_NAMES.length);

    public static  <T> T getPlugin(Class<T> clazz){
        // Unchecked cast; it returns null when nothing was registered under that class.
        return (T) PLUGINS.get(clazz);
    }

    static {
        // Static initialisers run in textual order, so both fields above already exist when
        // loading starts.
        loadPlugins();
    }

    private static void loadPlugins() {
        for(String name : PLUGIN_CLASS_NAMES){
            try {
                Class<?> clazz = Class.forName(name);
                SocialLoginRouter router = (SocialLoginRouter) clazz.newInstance();
                router.loadRouter();
                L.d("SocialLoginPluginManager" , name + " loadRouter!");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static abstract class SocialLoginRouter{

        protected abstract void loadRouter();
        protected static void register(Class clazz , Object plugin){
            PLUGINS.put(clazz, plugin);
        }
    }
}
