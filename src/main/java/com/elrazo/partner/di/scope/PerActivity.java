package com.elrazo.partner.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 *  自定义注解 PerActivity
 * 注解在@Retention的作用是定义被它所注解的注解保留多久，一共有三种策略（RetentionPolicy）
 *
 * SOURCE:在源文件中有效（即源文件保留）
 * CLASS:在class文件中有效（即class保留）
 * RUNTIME:在运行时有效（即运行时保留）
 *
 *   @Scope很像@Qualifier，所定义的注解可以做为请求注入的限定符，此与java中的私有域的概念有些不同，它更像局部变量概念，生命周期和应用短，如仅限于请求源；
 * 一个很好的例子就是当保存某个activity或fragment的引用时，你只希望这些引用仅限于这个activity或fragment中，所以就需要将其注入在activity的实例中，不然的话就可能造成
 * 内存泄露。一个自定义@scope注解的例子
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
