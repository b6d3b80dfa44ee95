// Stand-in for the dhroid IoC framework (not served by any registry): fills the @InjectView, @InjectExtra and @Inject fields of an activity, fragment or service.
package net.duohuo.dhroid.ioc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.dhroid.ioc.annotation.Inject;
import net.duohuo.dhroid.ioc.annotation.InjectExtra;
import net.duohuo.dhroid.ioc.annotation.InjectView;

/**
 * 注入: Activity 的视图用 findViewById, extra 取自 getIntent(); support Fragment 的视图先找 getView() 再找所在
 * Activity, extra 取自所在 Activity 的 Intent; 其它对象(如 Service)只注入 @Inject 字段, 对象来自 IocContainer.
 */
public class InjectUtil {

	public static void inject(Object target) {
		IocContainer container = IocContainer.getShare();
		Intent intent = null;
		if (target instanceof Activity) {
			intent = ((Activity) target).getIntent();
		} else if (target instanceof Fragment && ((Fragment) target).getActivity() != null) {
			intent = ((Fragment) target).getActivity().getIntent();
		}
		Bundle extras = intent != null ? intent.getExtras() : null;

		for (Field field : fieldsOf(target)) {
			Object value = null;
			if (field.isAnnotationPresent(InjectView.class)) {
				value = findView(target, field.getAnnotation(InjectView.class).id());
			} else if (field.isAnnotationPresent(InjectExtra.class)) {
				if (extras != null) {
					value = extras.get(field.getAnnotation(InjectExtra.class).name());
					if (value != null && field.getType() == String.class && !(value instanceof String)) {
						value = String.valueOf(value);
					}
				}
			} else if (field.isAnnotationPresent(Inject.class)) {
				value = container.get(field.getType());
			}
			if (value != null) {
				set(target, field, value);
			}
		}
	}

	/** 清除 @InjectView 字段 */
	public static void unInjectView(Object target) {
		for (Field field : fieldsOf(target)) {
			if (field.isAnnotationPresent(InjectView.class)) {
				set(target, field, null);
			}
		}
	}

	private static View findView(Object target, int id) {
		if (target instanceof Activity) {
			return ((Activity) target).findViewById(id);
		}
		if (target instanceof Fragment) {
			Fragment fragment = (Fragment) target;
			View view = fragment.getView() != null ? fragment.getView().findViewById(id) : null;
			if (view == null && fragment.getActivity() != null) {
				view = fragment.getActivity().findViewById(id);
			}
			return view;
		}
		return null;
	}

	/** 目标类及其父类中声明的字段, 到 android./java. 的类为止 */
	private static List<Field> fieldsOf(Object target) {
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			String name = c.getName();
			if (name.startsWith("android.") || name.startsWith("java.")) {
				break;
			}
			for (Field field : c.getDeclaredFields()) {
				fields.add(field);
			}
		}
		return fields;
	}

	private static void set(Object target, Field field, Object value) {
		try {
			field.setAccessible(true);
			field.set(target, value);
		} catch (Exception e) {
			throw new RuntimeException("cannot inject " + field, e);
		}
	}
}
