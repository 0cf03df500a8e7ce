/*
 * Kodein type token capturing CleanerViewModelFactory so injection can resolve that type.
 */
package app.cleaner;

import org.kodein.di.TypeReference;

import viewmodels.CleanerViewModelFactory;

public final class CleanerViewModelToken extends TypeReference<CleanerViewModelFactory> {
}
