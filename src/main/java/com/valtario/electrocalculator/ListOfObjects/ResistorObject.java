/*
 * Pairs a long id with a text set only by the constructor; toString returns that text, so string
 * conversion of the object shows the text.
 */
package com.valtario.electrocalculator.ListOfObjects;

public class ResistorObject {

    private long Id;
    private String Text;

    public ResistorObject(long id, String text){
        this.Id = id;
        this.Text = text;
    }
    public long getId(){
        return this.Id;
    }
    public String getValue(){
        return this.Text;
    }
    @Override
    public String toString(){
        return Text;
    }
}
