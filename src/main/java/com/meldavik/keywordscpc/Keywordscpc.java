/*
 * Downloads one fixed keyword research page off the UI thread, turns its result table rows into
 * Informacion items and shows them in the ListView. onCreate starts a JsoupAsyncTask. Its
 * onPreExecute shows a progress dialog, doInBackground fetches and parses the page with Jsoup into
 * the task's list, and onPostExecute dismisses the dialog and hands that list to a
 * ListViewAdapter2. The parsed page is kept in an activity field, so onPostExecute can tell a
 * failed fetch by that field still being null.
 */
package com.meldavik.keywordscpc;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.widget.ListView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class Keywordscpc extends AppCompatActivity {
    ListView lista;
    ListViewAdapter2 adapter;
    private Document htmlDocument;
    private String htmlPageUrl = "http://www.keywordspy.com/research/search.aspx?q=hosting&tab=keyword-overview";
    private SearchView mSearchView;
    private JsoupAsyncTask jsoupAsyncTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keywordscpc);

        lista = findViewById(R.id.listView2);

        jsoupAsyncTask = new JsoupAsyncTask();
        jsoupAsyncTask.execute();


    }

    @Override
    protected void onDestroy() {
        // Cancelling with interruption stops a fetch still in progress, and dismissing the dialog
        // keeps its window from outliving the destroyed activity.
        jsoupAsyncTask.cancel(true);
        jsoupAsyncTask.dialog.dismiss();
        super.onDestroy();
    }

    private class JsoupAsyncTask extends AsyncTask<Void, Void, Void> {
        private ProgressDialog dialog = new ProgressDialog(Keywordscpc.this);
        ArrayList<Informacion> informaciones = new ArrayList<Informacion>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setMessage("Espere un momento...");
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // If the fetch throws IOException, nothing is added, and onPostExecute still runs
                // and shows an empty list and a message.
                htmlDocument = Jsoup.connect(htmlPageUrl).get();

                // Takes every table row under the .no-line elements inside the results container;
                // if the page lacks them, the loop runs zero times.
                Elements filas = htmlDocument.select("#contentHolder_ctl00_keyResults").select(".no-line tr");

                for (int i = 0; i < filas.size(); i++) {
                    Informacion feedItem = new Informacion();


                    String titulo = filas.get(i).select("td.overview-details-left").text();
                    String tamaño = filas.get(i).select("td.overview-details-right").text();



                    String visitas="hola";
                    // Each space becomes six spaces plus CPC and a space, so a cell reading 120
                    // 0.45 is stored as 120, six spaces, CPC, then 0.45.
                    String visitas2= tamaño.replace(" ","      CPC ");

                    String id="hola";

                    // Rows with no left detail cell give an empty title and are dropped, so the
                    // list holds only rows that have one.
                    if (!titulo.isEmpty()) {
                        feedItem.setTitle(titulo);
                        feedItem.setTamaño(visitas2);
                        feedItem.setVisitas(visitas);
                        feedItem.setId(id);
                        informaciones.add(feedItem);

                    }



                }


            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }


        @Override
        protected void onPostExecute(Void result) {

            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (htmlDocument == null) {
                Toast.makeText(Keywordscpc.this, "No se pudo cargar la página", Toast.LENGTH_LONG).show();
            }



            // The adapter is set even when the list is empty, which leaves the view blank after a
            // failed fetch.
            lista.setAdapter(new ListViewAdapter2(Keywordscpc.this, informaciones));

        }

    }
}
