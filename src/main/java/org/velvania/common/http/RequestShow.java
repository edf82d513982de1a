/*
 * Prints an incoming servlet request's headers and core properties to standard output for
 * debugging, each line prefixed with "|> ". The two static methods are independent and may be
 * called in either order.
 */
package org.velvania.common.http;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

/**
 * 输出request的header及基本信息
 */
public class RequestShow {  
	
    /**
     * Prints each header name once, followed by each of its values on its own tab-indented line,
     * so repeated headers show every value.
     */
    static public void headerShow(HttpServletRequest request){  
        // Raw Enumeration from the servlet API; names and values are cast to String.
        Enumeration headerNames = request.getHeaderNames();    //获得header的名称们
                 
         while(headerNames.hasMoreElements()){    //循环
        	 String name = (String)headerNames.nextElement();   //获得名称
                System.out.println("|> ShowHeader ------- " + name);
                Enumeration values = request.getHeaders(name);    //根据header的名称获得对应的value集合，
                                  //因为有的header的值是多个，比如Accept                  
                
                while(values.hasMoreElements()){
                	String value = (String)values.nextElement();    //遍历值
                    System.out.println("|> \t" + value);
                }
        }
   }
    
    /**
     * 显示接收请求的属性
     */
    static public void requestShow(HttpServletRequest request){
        // The session lines below call getSession(), which creates a session when the request has
        // none, so calling this method can start a session.
        System.out.println("|> Protocol: "+request.getProtocol());    //获得协议 
        System.out.println("|> Scheme: "+request.getScheme());     //获得scheme
        System.out.println("|> Server Name: "+request.getServerName());     //获得服务端的名字
        System.out.println("|> Server Port: "+request.getServerPort());     //获得端口号
        System.out.println("|> Protocol: "+request.getProtocol());   
        // The server info comes from the servlet context reached through the session, not from the
        // request.
        System.out.println("|> Server Info: "+request.getSession().getServletContext().getServerInfo());
        System.out.println("|> Remote Addr: "+request.getRemoteAddr());
        System.out.println("|> Remote Host: "+request.getRemoteHost());
        System.out.println("|> Character Encoding: "+request.getCharacterEncoding());
        System.out.println("|> Content Length: "+request.getContentLength());
        System.out.println("|> Content Type: "+request.getContentType());
        System.out.println("|> Auth Type: "+request.getAuthType());
        System.out.println("|> HTTP Method: "+request.getMethod());
        System.out.println("|> Path Info: "+request.getPathInfo());
        System.out.println("|> Path Trans: "+request.getPathTranslated());
        System.out.println("|> Query String: "+request.getQueryString());
        System.out.println("|> Remote User: "+request.getRemoteUser());
        // The session ID the client sent, which may differ from the one getSession() returns when
        // that session is new.
        System.out.println("|> Session Id: "+request.getRequestedSessionId());
        System.out.println("|> Request URI: "+request.getRequestURI());
        System.out.println("|> Servlet Path: "+request.getServletPath());
        System.out.println("|> Accept: "+request.getHeader("Accept"));
        System.out.println("|> Host: "+request.getHeader("Host"));
        System.out.println("|> Referer : "+request.getHeader("Referer"));
        System.out.println("|> Accept-Language : "+request.getHeader("Accept-Language"));
        System.out.println("|> Accept-Encoding : "+request.getHeader("Accept-Encoding"));
        System.out.println("|> User-Agent : "+request.getHeader("User-Agent"));
        System.out.println("|> Connection : "+request.getHeader("Connection"));
        System.out.println("|> Cookie : "+request.getHeader("Cookie"));
        // Creation and last-access times are printed as raw milliseconds since the epoch.
        System.out.println("|> Created : "+request.getSession().getCreationTime());
        System.out.println("|> LastAccessed : "+request.getSession().getLastAccessedTime());
    }
}
