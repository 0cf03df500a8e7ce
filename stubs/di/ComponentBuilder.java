// Stand-in: the builder the decompiled code fills with the in-app update module.
package di;

import appupdate.UpdateModule;

public final class ComponentBuilder {
    public UpdateModule module;

    public ComponentBuilder(int kind) {}
}
