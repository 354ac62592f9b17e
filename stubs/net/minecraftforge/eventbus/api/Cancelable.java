// Stand-in for Forge 47, not Forge's code: marks an event class whose listeners may cancel it.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Inherited
public @interface Cancelable {}
