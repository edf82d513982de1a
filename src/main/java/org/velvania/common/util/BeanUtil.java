/*
 * Reads a bean's declared fields by reflection and checks required ones. Values come either
 * through public getters (getFieldValueByName, which getFiledsInfo and getFiledValues build on) or
 * by reading the fields directly (jgEmpty, jgField). The check methods throw
 * IllegalArgumentException on the first failing field in declaration order, so callers can catch
 * that type to report a bad input.
 */
package org.velvania.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.MethodUtils;
import org.apache.commons.lang.StringUtils;

public class BeanUtil {

	/**
	 * Suffixes appended after a field name in validation messages, e.g. "|> phone" +
	 * ERRMSG_IS_NULL gives "|> phone is null. ".
	 */
	public static final String ERRMSG_IS_NULL = " is null. ";
	public static final String ERRMSG_FORMAT_IS_WRONG = " format is wrong. ";
	public static final String ERRMSG_VALUE_SET_WRONG = " value set wrong. ";

	/**
	 * 根据字段名，动态取出bean对应的值
	 * 
	 * @param name  字段名称
	 * @param bean 对象
	 * @return
	 */

	public static Object getFieldValueByName(String name, Object bean) {
		Object v = null;
		try {
			// The getter name is built by upper-casing the first character, e.g. "name" gives
			// "getName"; a field whose getter uses another prefix, such as "is" for a boolean, is
			// not found.
			String fieldGetName = "get" + name.substring(0, 1).toUpperCase() + name.substring(1);
			// getMethod only finds public methods, inherited ones included.
			Method fieldGetMet = bean.getClass().getMethod(fieldGetName);
			v = fieldGetMet.invoke(bean);
		} catch (Exception e) {
			// Any failure, such as a missing getter or an exception inside it, is printed and null
			// is returned, so a failure looks the same as a field holding null.
			e.printStackTrace();
		}
		return v;
	}

	/**
	 * 获取全部字段名
	 * 
	 * @param bean
	 * @return
	 */
	public static String[] getFiledName(Object bean) {
		// getDeclaredFields covers only the bean's own class, not its superclasses, and the
		// reflection API promises no particular order.
		Field[] fields = bean.getClass().getDeclaredFields();
		String[] fieldNames = new String[fields.length];
		for (int i = 0; i < fields.length; i++) {
			// Prints each field's type to stdout as a side effect.
			System.out.println(fields[i].getType());
			fieldNames[i] = fields[i].getName();
		}
		return fieldNames;
	}

	/**
	 * 获取全部字段信息
	 * 
	 * @param bean
	 * @return
	 */
	public static List getFiledsInfo(Object bean) {
		Field[] fields = bean.getClass().getDeclaredFields();
		List list = new ArrayList();
		Map infoMap = null;
		for (int i = 0; i < fields.length; i++) {
			// One new map per field with keys type, name and value; value goes through the getter,
			// so a field without a public getter maps to null.
			infoMap = new HashMap();
			infoMap.put("type", fields[i].getType().toString());
			infoMap.put("name", fields[i].getName());
			infoMap.put("value", getFieldValueByName(fields[i].getName(), bean));
			list.add(infoMap);
		}
		return list;
	}

	/**
	 * 获取全部字段值
	 * 
	 * @param bean
	 * @return
	 */
	public static Object[] getFiledValues(Object bean) {
		String[] fieldNames = getFiledName(bean);
		Object[] value = new Object[fieldNames.length];
		for (int i = 0; i < fieldNames.length; i++) {
			// Values line up index for index with the names from getFiledName.
			value[i] = getFieldValueByName(fieldNames[i], bean);
		}
		return value;
	}

	/**
	 * 只要入参字段值为空，就报错
	 * @param bean
	 * @param requiredFields
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public static void jgEmpty(Object bean, String... requiredFields) throws IllegalArgumentException, IllegalAccessException {
		Field[] fs = bean.getClass().getDeclaredFields();
		for (Field f : fs) {
			// setAccessible lets private fields be read directly, so no getter is needed here.
			f.setAccessible(true);
			// A field fails only when its name is listed and StringUtil.null2Blank of its value
			// equals ""; listed names that match no declared field are ignored.
			if ("".equals(StringUtil.null2Blank(f.get(bean))) && Arrays.asList(requiredFields).contains(f.getName())) {
				throw new IllegalArgumentException("|> " + f.getName() + " is null.");
			}
		}
	}

	/**
	 * 校验字段<br>
	 * - 只要字段值为空，就报错<br>
	 * - 指定字段值格式不匹配，就报错<br>
	 * 
	 * @param bean
	 * @param requiredFields
	 * 
	 */
	public static void jgField(Object bean, String... requiredFields) {
		Field[] fs = bean.getClass().getDeclaredFields();
		for (Field f : fs) {
			f.setAccessible(true);
			String fn = f.getName();
			try {
				for (String sfRefresh : requiredFields) {
					// A trailing "+" marks a field that also needs format validation; it is
					// stripped before matching, e.g. "phone+" matches field phone and later calls
					// vldPhone().
					String sf = StringUtils.removeEnd(sfRefresh, "+");
					if (sf.equals(fn)) {
						// isBlank also rejects whitespace-only values, so "  " fails here.
						if (StringUtils.isBlank(StringUtil.null2Blank(f.get(bean)))) {
							throw new IllegalArgumentException("|> " + f.getName() + ERRMSG_IS_NULL);
						}
						if (sfRefresh.endsWith("+")) {// 需要格式验证
							String vm = "vld" + StringUtils.capitalize(fn);
							System.out.println("|> validate -> " + vm);
							// Invokes the no-argument method "vld" + capitalized field name; a
							// missing method or a non-boolean result ends in the wrapping
							// RuntimeException below.
							boolean b = (boolean) MethodUtils.invokeMethod(bean, vm, null);
							if (!b) {
								throw new IllegalArgumentException("|> " + f.getName() + ERRMSG_FORMAT_IS_WRONG);
							}
						}
					}
				}
			} catch (IllegalArgumentException e) {
				// Rethrown unchanged so the caller gets the validation message; all other
				// reflection failures are wrapped instead.
				throw e;
			} catch (Exception e1) {
				e1.printStackTrace();
				throw new RuntimeException(e1);
			}
		}
	}

	public static void main(String[] args) {

	}
}
