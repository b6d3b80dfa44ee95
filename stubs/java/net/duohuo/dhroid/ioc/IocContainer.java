// Stand-in for the dhroid IoC framework (not served by any registry): the container that holds the bindings and creates the injected objects.
package net.duohuo.dhroid.ioc;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 对象容器(单例): 绑定的类型由其绑定的类提供; 未绑定的类直接用 (Context) 或无参构造方法创建.
 */
public class IocContainer {

	private static IocContainer share;

	private Application application;
	private final List<Instance> instances = new ArrayList<Instance>();

	private IocContainer() {
	}

	public static synchronized IocContainer getShare() {
		if (share == null) {
			share = new IocContainer();
		}
		return share;
	}

	public synchronized void initApplication(Application application) {
		this.application = application;
	}

	/** 绑定实现类, 再用 Instance.to/scope 指定提供的类型和范围 */
	public synchronized Instance bind(Class<?> clazz) {
		Instance instance = new Instance(clazz);
		instances.add(instance);
		return instance;
	}

	/** 取得 type 的对象; 后绑定的优先 */
	@SuppressWarnings("unchecked")
	<T> T get(Class<T> type) {
		Instance bound = null;
		Context context;
		synchronized (this) {
			for (int i = instances.size() - 1; i >= 0 && bound == null; i--) {
				if (instances.get(i).provides(type)) {
					bound = instances.get(i);
				}
			}
			context = application;
		}
		return (T) (bound != null ? bound.get(context) : Instance.create(type, context));
	}
}
