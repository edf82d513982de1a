/*
 * Static diagnostic helpers that print runtime details to standard output: the calling method's
 * name, a repeating beep, free-memory snapshots around allocation and garbage collection, the
 * current time, installed fonts, and JVM and operating-system properties. The methods share no
 * state and can be called in any order. main runs only the property dump and then prints a
 * BigDecimal.
 */
package org.velvania.common.util;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class SystemShow {

	/**
	 * Building a Throwable captures the current stack. Index 0 is this method and index 1 is
	 * whoever called it, so a call from foo() returns "foo".
	 */
	public static String getMethodName() {
		StackTraceElement[] ste = new Throwable().getStackTrace();

		return ste[1].getMethodName();
	}

	public static void beepBeepBeep() {
		// The Timer is held only by this local variable. The task first runs at delay 0 and then
		// every 3000 ms on the timer's own thread, after this method has already returned.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public final void run() {
				Toolkit.getDefaultToolkit().beep();
				System.out.println("Beep!");
			}
		}, 0, 3000); // 立即开始，每隔3秒蜂鸣一次，永不停止
	}

	/**
	 * 通过Runtime类查看java中的垃圾回收。
	 * 每个应用程序都有一个单例的Runtime实例与它相关。freeMemory是可以用来获得可用内存的。
	 */
	public static void showFreeMemory() {
		// 得到JAVA运行环境。
		Runtime runtime = Runtime.getRuntime();
		// Four freeMemory readings are taken (empty, after the array, after filling, after GC) so
		// they can be compared. The values depend on heap state and are not exact costs.
		System.out.println("空闲的内存大小为：" + runtime.freeMemory());
		// 定义数组，分配内存空间。
		Long[] longArray = new Long[200];
		System.out.println("创建数组后，空闲的内存大小为：" + runtime.freeMemory());
		// 计数器：
		long i = 10000;
		// 赋值。
		for (int j = 0; j < 200; j++) {
			// new Long(i) makes a separate object for each slot, holding 10000 through 10199. Each
			// one adds to the heap instead of reusing a cached box.
			longArray[j] = new Long(i);
			i++;
		}
		System.out.println("赋值数组后，空闲的内存大小为：" + runtime.freeMemory());
		// Clearing every slot leaves the 200 Long objects unreachable, so the following System.gc
		// request can reclaim them before the last reading.
		for (int j = 0; j < 200; j++) {
			longArray[j] = null;
		}
		// 建议执行垃圾回收。
		System.gc();
		System.out.println("垃圾收集后，空闲的内存大小为：" + runtime.freeMemory());
	}

	public static void consumeTime2() {
		// start is read just before the subtraction, so the printed span covers almost no work.
		// Milliseconds times 0.001 gives seconds, so 1500 ms prints 1.5.
		long start = System.currentTimeMillis();
		System.out.println("读取文件耗时: " + (System.currentTimeMillis() - start) * 0.001 + "秒");
	}

	public static void consumeTime() {
		// The formatter starts with an empty pattern, and the real pattern is applied on the next
		// line. format receives the epoch milliseconds boxed as a Long and renders them in the
		// default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("", Locale.SIMPLIFIED_CHINESE);
		sdf.applyPattern("yyyy年MM月dd日 HH时mm分ss秒");
		System.out.println(sdf.format(System.currentTimeMillis()));
	}

	public static void showAvailableFont() {

		/**
		 * 获取 GraphicsEnvironment 对象：要获取有关 Java 虚拟机上可用字体的基本信息，
		 * 通过调用 GraphicsEnvironment 的 getLocalGraphicsEnvironment 方法来获取它。
		 */
		GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();

		/**
		 * 获取可用字体系列：环境的 getAvailableFontFamilyNames()
		 * 方法返回一个可以由程序图形元素使用的字体系列名称的数组。
		 */
		String[] families = environment.getAvailableFontFamilyNames();
		// Family names are printed indented by two spaces, and the font face names below are not
		// indented, which keeps the two lists apart. Each header shows its count in brackets.
		System.out.println("#########当前平台所有可用\"字体家族\"#########[" + families.length + "]");
		for (int i = 0; i < families.length; i++) {
			System.out.println("  " + families[i]);
		}

		Font[] fonts = environment.getAllFonts();
		System.out.println("###########当前平台所有可用\"字体\"###########[" + fonts.length + "]");
		for (int i = 0; i < fonts.length; i++) {
			System.out.println(fonts[i].getFontName());
		}

	}

	public static void showSystemInfo() {

		// Each property is read and printed as-is. A property that is absent prints as the text
		// "null".
		String fileEncodeing = System.getProperty("file.encoding");
		System.out.println("当前操作系统默认支持的编码格式：" + fileEncodeing);

		String javaVersion = System.getProperty("java.version");
		System.out.println("Java版本号：" + javaVersion);

		String javaHome = System.getProperty("java.home");
		System.out.println("Java安装目录：" + javaHome);

		String osName = System.getProperty("os.name");
		System.out.println("操作系统名：" + osName);

		String osVersion = System.getProperty("os.version");
		System.out.println("操作系统版本：" + osVersion);

		String vmSpecificationVersion = System.getProperty("java.vm.specification.version");
		System.out.println("vmSpecificationVersion = " + vmSpecificationVersion);

		String vmSpecificationVendor = System.getProperty("java.vm.specification.vendor");
		System.out.println("vmSpecificationVendor = " + vmSpecificationVendor);

		String vmSpecificationName = System.getProperty("java.vm.specification.name");
		System.out.println("vmSpecificationName = " + vmSpecificationName);
		System.out.println("-------"); // Java虚拟机实现

		String vmVendor = System.getProperty("java.vm.vendor");
		System.out.println("vmVendor = " + vmVendor);

		String vmName = System.getProperty("java.vm.name");
		System.out.println("vmName = " + vmName);

		String vmVersion = System.getProperty("java.vm.version");
		System.out.println("vmVersion = " + vmVersion);

		// Guards the toUpperCase call below, which would throw if java.vm.vendor were unset.
		if (vmVendor == null)
			vmVendor = "";

		vmVendor = vmVendor.toUpperCase();
		System.out.println("==============================" + vmVendor);

		System.getProperty("file.separator");
		System.getProperty("path.separator");
		System.getProperty("line.separator");

		String currentdir = System.getProperty("user.dir");
		System.out.println("用户当前工作目录" + currentdir);

	}

	public static void main(String[] args) {

		showSystemInfo();
		BigDecimal decimal = new BigDecimal("100.01");
		System.out.println(decimal);
	}
}
