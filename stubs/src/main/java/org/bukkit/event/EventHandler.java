// Stand-in for the server API's EventHandler.
package org.bukkit.event;

import java.lang.annotation.*;

/**
 * No defaults here; Bukkit defaults to NORMAL priority and false.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
	EventPriority priority();

	boolean ignoreCancelled();
}
