// Stand-in for the dhroid IoC framework (not served by any registry): one binding of IocContainer (class, bound type, scope) that creates its objects.
package net.duohuo.dhroid.ioc;

import android.content.Context;

import java.lang.reflect.Constructor;

/**
 * 一个绑定: 实现类 clazz 以类型 toClazz 提供; 单例范围只创建一个对象, 原型范围每次创建新对象.
 */
public class Instance {

	public enum InstanceScope {
		SCOPE_SINGLETON, SCOPE_PROTOTYPE
	}

	private final Class<?> clazz;
	private Class<?> toClazz;
	private InstanceScope scope = InstanceScope.SCOPE_PROTOTYPE;
	private Object singleton;

	Instance(Class<?> clazz) {
		this.clazz = clazz;
		this.toClazz = clazz;
	}

	/** 以类型 toClazz 提供本绑定的对象 */
	public Instance to(Class<?> toClazz) {
		this.toClazz = toClazz;
		return this;
	}

	public Instance scope(InstanceScope scope) {
		this.scope = scope;
		return this;
	}

	boolean provides(Class<?> type) {
		return toClazz == type || clazz == type;
	}

	synchronized Object get(Context context) {
		if (scope == InstanceScope.SCOPE_SINGLETON) {
			if (singleton == null) {
				singleton = create(clazz, context);
			}
			return singleton;
		}
		return create(clazz, context);
	}

	/** 用 (Context) 构造方法创建对象, 没有时用无参构造方法 */
	static Object create(Class<?> clazz, Context context) {
		try {
			if (context != null) {
				for (Constructor<?> constructor : clazz.getDeclaredConstructors()) {
					Class<?>[] types = constructor.getParameterTypes();
					if (types.length == 1 && types[0].isInstance(context)) {
						constructor.setAccessible(true);
						return constructor.newInstance(context);
					}
				}
			}
			Constructor<?> constructor = clazz.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (Exception e) {
			throw new RuntimeException("cannot create " + clazz.getName(), e);
		}
	}
}
