/*
 * A plain bean for one video, set field by field; LearningListAdapter shows vtitle as the row text
 * and loads vimg as the cover, and vvurl is carried along with them.
 */
package util;

/**
 * One video of a playlist: its title, page URL and cover image.
 */
public class PlayTheVideoInfo {
    private String vtitle;
    private String vvurl;
    private String vimg;

    public String getVtitle() {
        return vtitle;
    }

    public void setVtitle(String vtitle) {
        this.vtitle = vtitle;
    }

    public String getVvurl() {
        return vvurl;
    }

    public void setVvurl(String vvurl) {
        this.vvurl = vvurl;
    }

    public String getVimg() {
        return vimg;
    }

    public void setVimg(String vimg) {
        this.vimg = vimg;
    }
}
