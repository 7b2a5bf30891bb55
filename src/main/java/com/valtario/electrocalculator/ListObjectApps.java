/*
 * Plain holder for four strings, an image id, a company, a sub text and a URL, each with its own
 * getter and setter.
 */
package com.valtario.electrocalculator;

public class ListObjectApps {
    String company;
    String url;
    String sub;
    String image_id;

    public String getCompany() {
        return company;
    }

    public String getURL() {
        return url;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setURL(String url) {
        this.url = url;
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    /**
     * Arguments come in image, company, sub, URL order, which differs from the field order; each
     * one goes to its own setter.
     */
    public void setAll(String image_id,
                       String company,
                       String sub,
                       String url){
        setImage_id(image_id);
        setCompany(company);
        setSub(sub);
        setURL(url);
    }
}
