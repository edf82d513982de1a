/*
 * Resolves IP addresses for servlet code: the client's address, preferring proxy-supplied headers
 * over the socket peer, and this host's own address.
 */
package org.velvania.common.http;

import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;

/**
 * 网络协议-辅助类
 */
public class InternetProtocol {
    /**
     * 获得客户端请求IP
     */
    public static String getIpAddr(HttpServletRequest request) {
        // Tries X-Real-IP first, then the first comma-separated entry of X-Forwarded-For, then
        // getRemoteAddr(). Blank values and "unknown" in any case are skipped. X-Real-IP is
        // returned as is, while "a, b" in X-Forwarded-For yields "a".
        String ipAddress = request.getHeader("X-Real-IP");
        if (StringUtils.isBlank(ipAddress)
                || "unknown".equalsIgnoreCase(ipAddress)) {
            ipAddress = request.getHeader("X-Forwarded-For");
            if (StringUtils.isBlank(ipAddress)
                    || "unknown".equalsIgnoreCase(ipAddress)) {
                ipAddress = request.getRemoteAddr();
            } else {
                int point = ipAddress.indexOf(',');
                if (point != -1) {
                    ipAddress = ipAddress.substring(0, point);
                }
            }
        }
        return ipAddress;
    }

    /**
     * 获得本机服务器IP
     */
    public static String getHostAddr(HttpServletRequest request) {
        // Falls back to the loopback address when the local host name cannot be resolved.
        String resultIP = "127.0.0.1";//设置默认返回值
        try {
            resultIP = InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return resultIP;
    }
}
