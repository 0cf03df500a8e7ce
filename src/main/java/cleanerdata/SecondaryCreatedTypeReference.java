package cleanerdata;

import org.kodein.di.TypeReference;

/** Keeps the type argument at runtime for the cleaner module's bindings. */
public final class SecondaryCreatedTypeReference extends TypeReference<app.media.WhatsAppMediaRepository> {
}
