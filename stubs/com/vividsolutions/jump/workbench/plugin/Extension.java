// Stand-in for the workbench's extension base class: the workbench creates it and calls configure.
package com.vividsolutions.jump.workbench.plugin;

public abstract class Extension {
    public abstract void configure(PlugInContext context) throws Exception;
}
