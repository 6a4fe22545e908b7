/*
 * Mutable holder of four strings, title, tamaño, visitas and id, each read and written through a
 * getter and setter pair with no checks.
 */
package com.meldavik.keywordscpc;

public class Informacion {
    /**
     * Every field is null until its setter runs.
     */
    private String title;
    private String tamaño;
    private String visitas;
    private String id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTamaño() {
        return tamaño;
    }

    public void setTamaño(String tamaño) {
        this.tamaño = tamaño;
    }

    public String getVisitas() {
        return visitas;
    }

    public void setVisitas(String visitas) {
        this.visitas = visitas;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
