package support;

import data.AppRepository;

import org.kodein.di.TypeReference;

// Type token used to look up the repository
public final class AppRepositoryTypeToken extends TypeReference<AppRepository> {
}
