// Stand-in for the workbench's progress monitor; nothing here reports progress.
package com.vividsolutions.jump.task;

public interface TaskMonitor {
}
