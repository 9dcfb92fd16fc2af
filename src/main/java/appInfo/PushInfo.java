/*
 * Plain data holder with seven fields, each with a getter and a setter and no other logic.
 */
package appInfo;

/**
 * No constructor is declared, so a new instance has null strings and zero ints until its setters
 * run.
 */
public class PushInfo {
	private int id;
	private String url;
	private String pakegename;
	private int key;
	private int webtype;
	private String weburl;
	private int function;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPakegename() {
		return pakegename;
	}

	public void setPakegename(String pakegename) {
		this.pakegename = pakegename;
	}

	public int getKey() {
		return key;
	}

	public void setKey(int key) {
		this.key = key;
	}

	public int getWebtype() {
		return webtype;
	}

	public void setWebtype(int webtype) {
		this.webtype = webtype;
	}

	public String getWeburl() {
		return weburl;
	}

	public void setWeburl(String weburl) {
		this.weburl = weburl;
	}

	public int getFunction() {
		return function;
	}

	public void setFunction(int function) {
		this.function = function;
	}

}
