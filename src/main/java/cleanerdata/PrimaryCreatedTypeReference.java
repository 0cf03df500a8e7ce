package cleanerdata;

import org.kodein.di.TypeReference;

/** Keeps the type argument at runtime for the cleaner module's bindings. */
public final class PrimaryCreatedTypeReference extends TypeReference<app.media.CleanerLiveData> {
}
