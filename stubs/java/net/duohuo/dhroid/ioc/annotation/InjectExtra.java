// Stand-in for the dhroid IoC framework (not served by any registry): marks a field that InjectUtil fills with the intent extra of the given name.
package net.duohuo.dhroid.ioc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectExtra {
	/** Intent extra 的键 */
	String name();
}
