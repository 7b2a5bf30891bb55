package com.valtario.electrocalculator.ListOfObjects;

public class ResistorObject {

    private long Value;
    private String Text;

    public ResistorObject(long value, String text){
        this.Value = value;
        this.Text = text;
    }
    public long getId(){
        return this.Value;
    }
    public String getValue(){
        return this.Text;
    }
    @Override
    public String toString(){
        return Text;
    }
}
