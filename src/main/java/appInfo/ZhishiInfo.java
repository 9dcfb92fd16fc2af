/*
 * Carries one tutorial's title and four text sections as a plain bean. Implementing Serializable
 * lets it be put into an Intent as an extra.
 */
package appInfo;

import java.io.Serializable;

/**
 * One tutorial of hua_zhuang: its title and four chapters. It goes to WordActivity as an extra.
 */
public class ZhishiInfo implements Serializable {
    private String title;
    private String content;
    private String content2;
    private String content3;
    /**
     * All fields are Strings, which are themselves serializable, so the object serializes with no
     * extra code.
     */
    private String content4;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent2() {
        return content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public String getContent3() {
        return content3;
    }

    public void setContent3(String content3) {
        this.content3 = content3;
    }

    public String getContent4() {
        return content4;
    }

    public void setContent4(String content4) {
        this.content4 = content4;
    }
}
