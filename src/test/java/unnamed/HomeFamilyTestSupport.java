package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.stub.cloud.CloudStandIn;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** Shared steps of the home-family job tests: a signed-in user and views that record calls. */
final class HomeFamilyTestSupport {

    /** One call a presenter made on its view: method name and arguments. */
    static final class Call {
        final String name;
        final Object[] args;

        Call(String name, Object[] args) {
            this.name = name;
            // Null args, which a proxy receives for no-argument methods, become an empty array, so
            // callers can read args.length without a null check.
            this.args = args == null ? new Object[0] : args;
        }
    }

    private HomeFamilyTestSupport() {
    }

    /** Starts the image pipeline as the app's start does (AppBootstrap's "initFresco" action). */
    static void startImages() {
        ActivityRouter.openRequest(ActivityRouter.buildRequest(RuntimeEnvironment.getApplication(), "panelAction")
                .putParam("action", "initFresco"));
    }

    static void signIn(String account, String password) throws InterruptedException {
        CloudStandIn.state().addUser(account, password, "44");
        final AtomicReference<Object> login = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", account, password, new ILoginCallback() {
            public void onSuccess(User user) { login.set(user); }
            // An error stores the code, so await sees either a User or an error code; signIn
            // itself does not check which.
            public void onError(String code, String error) { login.set(code); }
        });
        await(login);
    }

    /**
     * Returns the value once it is set, or null after 500 idles of at least 10 ms each.
     */
    static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            idle();
        }
        return ref.get();
    }

    static void idle() throws InterruptedException {
        // Runs the tasks queued on the main looper, then sleeps 10 ms so other threads can post
        // more work.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }

    /** A view of that interface recording every call; methods return defaults. */
    static <V> V view(Class<V> type, final List<Call> calls) {
        return view(type, calls, java.util.Collections.<String, Object>emptyMap());
    }

    /** Such a view whose no-argument methods named in answers (name + return type) give those values. */
    @SuppressWarnings("unchecked")
    static <V> V view(Class<V> type, final List<Call> calls, final java.util.Map<String, Object> answers) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(new Call(method.getName(), args));
            Class<?> r = method.getReturnType();
            // Answers are keyed by method name and the return type's simple name, joined with a
            // colon, for example getStyle:Style.
            String key = method.getName() + ":" + r.getSimpleName();
            // Answers apply only to calls without arguments, and every call is recorded first,
            // including answered ones.
            if ((args == null || args.length == 0) && answers.containsKey(key)) return answers.get(key);
            if (r == boolean.class) return false;
            if (r == int.class || r == long.class || r == short.class || r == byte.class) return 0;
            if (r == double.class || r == float.class) return 0.0;
            // Methods returning a List get a new empty ArrayList, so callers can iterate the
            // result without a null check.
            if (List.class.isAssignableFrom(r)) return new java.util.ArrayList<>();
            return null;
        });
    }

    /** Waits until the view got a call of that name and gives it. */
    static Call awaitCall(List<Call> calls, String name) throws InterruptedException {
        // Scans all recorded calls before each idle, so a matching call made earlier is returned
        // at once; gives null after 500 rounds.
        for (int i = 0; i < 500; i++) {
            for (Call c : calls) {
                if (c.name.equals(name)) return c;
            }
            idle();
        }
        return null;
    }

    /** Waits for a call of that name whose first argument is of that type. */
    static Call awaitCall(List<Call> calls, String name, Class<?> firstArg) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (Call c : calls) {
                // The args.length check skips calls without arguments before the first argument's
                // type is tested.
                if (c.name.equals(name) && c.args.length > 0 && firstArg.isInstance(c.args[0])) return c;
            }
            idle();
        }
        return null;
    }

    static List<Call> calls() {
        return new CopyOnWriteArrayList<>();
    }
}
