/*
 * Feeds a ListView from a list of Informacion items. Every getView call builds a new row from the
 * item2 layout and fills four text views with the item's title, its size prefixed by Busquedas,
 * its visits prefixed by Publicado, and its id. The adapter keeps the caller's list itself, so
 * clear and addAll change that same list.
 */
package com.meldavik.keywordscpc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

public class ListViewAdapter2 extends BaseAdapter {
    Context context;
    ArrayList<Informacion> titulos;

    TextView txtTitle;
    TextView txtContenido;
    TextView visitas;
    TextView id;
    NetworkImageView foto;

    ImageView imgImg;

    int[] imagenes;
    String[] contenido;

    LayoutInflater inflater;

    public void clear() {
        titulos.clear();
    }

    public void addAll(ArrayList<Informacion> informacion){
        for(int i =0; i < informacion.size(); i++){
            titulos.add(informacion.get(i));
        }

    }

    /**
     * Stores the given list by reference, so later changes the caller makes to it show up in
     * getCount and getView.
     */
    public ListViewAdapter2(Context context, ArrayList<Informacion> titulos) {
        this.context = context;
        this.titulos = titulos;

    }

    @Override
    public int getCount() {
        return titulos.size();
    }

    @Override
    public Object getItem(int position) {
        return titulos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an item's id changes if it moves in the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item2, parent,false);

        txtTitle = itemView.findViewById(R.id.nombre3);
        txtContenido = itemView.findViewById(R.id.descripcion3);
        visitas = itemView.findViewById(R.id.tipo3);
        id = itemView.findViewById(R.id.id3);

        // position must lie between 0 and getCount minus one, or get throws
        // IndexOutOfBoundsException.
        txtTitle.setText(titulos.get(position).getTitle());
        txtContenido.setText("Busquedas "+titulos.get(position).getTamaño());
        visitas.setText("Publicado "+titulos.get(position).getVisitas());
        id.setText(titulos.get(position).getId());

        txtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        return itemView;
    }

}
