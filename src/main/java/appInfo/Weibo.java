/*
 * Holds one post or comment as a plain bean with no logic, filled by setters and read by getters
 * such as those DetailAdapter uses for name, text and avatar.
 */
package appInfo;

/**
 * One community post or comment. publish_time is in seconds.
 */
public class Weibo {
    private String content;
    private String uname;
    private String avatar_middle;
    private int feed_id;
    /**
     * comment_count is kept as text while digg_count is an int, so callers must parse it before
     * doing any arithmetic.
     */
    private String comment_count;
    private int digg_count;
    /**
     * To turn this into milliseconds, multiply by 1000L rather than 1000; an int product such as
     * 1600000000 * 1000 overflows.
     */
    private int publish_time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getAvatar_middle() {
        return avatar_middle;
    }

    public void setAvatar_middle(String avatar_middle) {
        this.avatar_middle = avatar_middle;
    }

    public int getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(int feed_id) {
        this.feed_id = feed_id;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setDigg_count(int digg_count) {
        this.digg_count = digg_count;
    }

    public int getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(int publish_time) {
        this.publish_time = publish_time;
    }
}
