// Stand-in for the Getui push SDK's IUserLoggerInterface (com.igexin.sdk): a sink for SDK log lines.
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String s);
}
