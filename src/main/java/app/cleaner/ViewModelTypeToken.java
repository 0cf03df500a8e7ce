/*
 * Empty TypeReference subclass whose generic supertype names CleanerViewModelFactory for Kodein.
 */
package app.cleaner;

import org.kodein.di.TypeReference;
import viewmodels.CleanerViewModelFactory;

public final class ViewModelTypeToken extends TypeReference<CleanerViewModelFactory> {
}
