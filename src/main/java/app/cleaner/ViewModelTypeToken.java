package app.cleaner;

import wc.d0_2;
import viewmodels.CleanerViewModelFactory;

/**
 * Fixes the type argument to CleanerViewModelFactory for the fragment constructor.
 */
public final class ViewModelTypeToken extends d0_2<CleanerViewModelFactory> {
}
