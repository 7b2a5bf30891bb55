package com.valtario.electrocalculator;

/**
 * One entry of the home grid; setAll takes the index, the drawable id, the title and the remark.
 */
public class ListObject {
    int index;
    int image_id;
    String company;
    String sub;

    public String getCompany() {
        return company;
    }

    public int getImage_id() {
        return image_id;
    }

    public void setAll(int index, int image_id, String company, String sub) {
        this.index = index;
        this.image_id = image_id;
        this.company = company;
        this.sub = sub;
    }
}
