/*
 * Builds view models by reflection through their public constructor taking an Application, using
 * one shared factory instance.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.InvocationTargetException;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private static volatile ViewModelFactory instance;
    private final Application application;

    public static ViewModelFactory getInstance(Application application) {
        // Double-checked locking on the volatile field creates a single instance. The Application
        // passed first is kept, and later arguments are ignored.
        if (instance == null) {
            synchronized (ViewModelFactory.class) {
                if (instance == null) {
                    instance = new ViewModelFactory(application);
                }
            }
        }
        return instance;
    }

    private ViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            // Any reflective failure, including an exception thrown inside the constructor, is
            // reported as an unknown class, and the original cause is dropped.
            return modelClass.getConstructor(Application.class).newInstance(application);
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }
}
