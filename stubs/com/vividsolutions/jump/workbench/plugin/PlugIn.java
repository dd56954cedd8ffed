// Stand-in for the workbench's plug-in interface, written from this project's callers.
package com.vividsolutions.jump.workbench.plugin;

public interface PlugIn {
    String getName();

    void initialize(PlugInContext context) throws Exception;

    boolean execute(PlugInContext context) throws Exception;
}
