// Stand-in for the Getui push SDK's notification message (com.igexin.sdk.message). Notifications
// are shown by the Getui service, which is not here, so none is ever made; the class only gives the
// app's callbacks their type.
package com.igexin.sdk.message;

public class GTNotificationMessage {
    private String appid;
    private String pkgName;
    private String clientId;
    private String taskId;
    private String messageId;
    private String title;
    private String content;

    public String getAppid() {
        return appid;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getClientId() {
        return clientId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
