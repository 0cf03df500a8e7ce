/*
 * Creates any view model class by reflection, calling the public constructor that takes the shared
 * repository.
 */
package viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import data.AppRepository;

/** Builds the app's view models, each from its one-argument constructor taking the repository. */
public class AppViewModelFactory implements ViewModelProvider.Factory {
    private final AppRepository repository;

    public AppViewModelFactory(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            // Example: a class whose only public constructor takes no argument has no match here,
            // so creation throws IllegalArgumentException.
            return modelClass.getConstructor(AppRepository.class).newInstance(repository);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Unknown view model " + modelClass.getName(), e);
        }
    }
}
