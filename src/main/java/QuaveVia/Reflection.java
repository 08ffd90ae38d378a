/*
 * Reaches server internals by reflection, building class names from the version segment of the
 * running server's package and making fields and methods accessible before use.
 */
package QuaveVia;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.bukkit.Bukkit;

public class Reflection {
	
	private static String getVersion() {
		// For a server class in org.bukkit.craftbukkit.v1_12_R1, index 3 after splitting on dots
		// is v1_12_R1.
		return Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
	}
	
	public static Class<?> getNMSClass(String name) throws ClassNotFoundException {
		return Class.forName("net.minecraft.server." + getVersion() + "." + name);
	}
	
	public static Class<?> getCraftClass(String name) throws ClassNotFoundException {
		return Class.forName("org.bukkit.craftbukkit." + getVersion() + "." + name);
	}
	
	public static Field getField(Field field) {
		field.setAccessible(true);
		return field;
	}
	
	public static Object getPrivateField(Class<?> clazz, Object object, String name) throws Exception {
		// getDeclaredField and getDeclaredMethod see only members declared on that exact class, so
		// getValue and getMethod miss inherited ones.
		return getField(clazz.getDeclaredField(name)).get(object);
	}
	
	public static Object getValue(Object object, String name) throws Exception {
		return getPrivateField(object.getClass(), object, name);
	}
	
	public static Method getMethod(Object object, String name, Class<?>... parameterTypes) throws Exception {
		Method method = object.getClass().getDeclaredMethod(name, parameterTypes);
		method.setAccessible(true);
		return method;
	}
	
}
