// Stand-in for the dhroid IoC framework (not served by any registry): marks a field that InjectUtil fills with the view of the given id.
package net.duohuo.dhroid.ioc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectView {
	/** 视图 id */
	int id();
}
