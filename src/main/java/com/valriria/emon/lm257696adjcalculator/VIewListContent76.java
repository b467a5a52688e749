/*
 * Lists saved calculation entries by the text in column 4 of the cursor from db.getListContent,
 * and lets the user open or delete one. A tap looks that label up again through db.getItemId,
 * copies columns 0 to 20 of the matching row into intent extras and starts ViewAllData, which
 * reads only those extras. A long tap asks for confirmation, then calls db.deleteData with the
 * same label and drops the label from the in-memory list behind the adapter. The banner ad is
 * loaded in onCreate, and its pause, resume and destroy calls follow the activity lifecycle.
 */
package com.valriria.emon.lm257696adjcalculator;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class VIewListContent76 extends AppCompatActivity {

    /**
     * Opened in onCreate and used later by both list listeners; the shown label string is the only
     * key they pass to it.
     */
    DatabaseHandler db;
    AdView adView;

    /**
     * Looks up R.id.adView in the inflated layout, so it must run after setContentView, which is
     * why onCreate calls it only after the layout and toolbar are set.
     */
    public void adViewer(){
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_content76);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ListView lv =
                findViewById(R.id.listView76);

        db = new DatabaseHandler(this);

        adViewer();

        // Query to the database to have the cursor //
        Cursor cursor = db.getListContent();
        // Time to create the array list - for displaying the data // -
        final ArrayList<String> listCalc = new ArrayList<>();
        // create the loop now //
        while (cursor.moveToNext())
        {
            // Time to set the data to the array list //
            listCalc.add(cursor.getString(4)); // i MEAN NAMES //
        }
        // Closed once every label is copied, so the list holds plain strings in cursor order and
        // no longer depends on the cursor.
        cursor.close();
        // Now create the array adapter //
        final ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1,
                listCalc);

        // The adapter keeps a reference to listCalc, so removing from listCalc and calling
        // notifyDataSetChanged is how the view updates after a delete, without a new query.
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The label is both what the user sees and the lookup key, so two rows that share
                // a label cannot be told apart here.
                String name = parent.getItemAtPosition(position).toString();
                Cursor dataCursor = db.getItemId(name);
                String vin = null,vout = null,amb = null,avr = null;
                String iout = null,r1 = null;
                String r2 = null,cout = null, cin = " ",
                        coutVolt = " ", cff = " ", l1Induct = " ",l1Current = " ",l1Type = " ";
                String d1Type = " ", j263Temp = " ", j220Temp = " ", h263 = " ",h220 = " ";
                // -1 means no row was found; it changes only if the loop below reads at least one
                // row.
                int rowId = -1;

                // Time to run the loop now //
                while (dataCursor.moveToNext())
                {
                    // Each pass overwrites every value, so if several rows match the label, the
                    // last row's values are the ones sent.
                    rowId = dataCursor.getInt(0);
                    vin = dataCursor.getString(1);
                    vout = dataCursor.getString(2);
                    iout = dataCursor.getString(3);
                    r1 = dataCursor.getString(5);
                    // Ambient comes from column 8 and the actual voltage rating from column 7, out
                    // of column order; the AMBT and AVR keys below must stay paired with these
                    // indexes.
                    amb = dataCursor.getString(8);
                    avr = dataCursor.getString(7);
                    r2 = dataCursor.getString(6);
                    cout = dataCursor.getString(10);
                    cin = dataCursor.getString(9);
                    coutVolt = dataCursor.getString(11);
                    cff = dataCursor.getString(12);
                    l1Induct = dataCursor.getString(13);
                    l1Current = dataCursor.getString(14);
                    l1Type = dataCursor.getString(15);
                    d1Type = dataCursor.getString(16);
                    h263 = dataCursor.getString(17);
                    h220 = dataCursor.getString(18);
                    j263Temp = dataCursor.getString(19);
                    j220Temp = dataCursor.getString(20);
                }
                dataCursor.close();
                // E.g. an empty cursor leaves rowId at -1, so the toast shows instead of opening
                // ViewAllData.
                if (rowId > -1)
                {
                    // Every key here must match the key ViewAllData reads, or that screen gets
                    // null for the string (and -1 for ID).
                    Intent intent = new Intent(VIewListContent76.this,
                            ViewAllData.class);
                    // Time to make the extras now //
                    intent.putExtra("VIN",vin);intent.putExtra("VOUT",vout);intent.putExtra("IOUT",iout);
                    intent.putExtra("ID",rowId);intent.putExtra("R1",r1);intent.putExtra("R2",r2);
                    intent.putExtra("AVR",avr);intent.putExtra("AMBT",amb);intent.putExtra("COUT",cout);
                    intent.putExtra("CIN",cin);intent.putExtra("COUTVOLT",coutVolt);
                    intent.putExtra("CFF",cff);intent.putExtra("L1INDUCT",l1Induct);
                    intent.putExtra("L1CURRENT",l1Current);intent.putExtra("L1TYPE",l1Type);
                    intent.putExtra("D1TYPE",d1Type);intent.putExtra("J263",j263Temp);
                    intent.putExtra("J220",j220Temp);intent.putExtra("H263",h263);
                    intent.putExtra("H220",h220);intent.putExtra("Name",name);
                    startActivity(intent);
                } else
                {
                    Toast.makeText(VIewListContent76.this,
                            "No Data Found",
                            Toast.LENGTH_LONG).show();
                }



            }
        });

        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                final String name = parent.getItemAtPosition(position).toString();

                AlertDialog.Builder alertBuilder
                        = new AlertDialog.Builder(VIewListContent76.this);
                alertBuilder.setTitle("Warning!");
                alertBuilder.setMessage("Do You Really Want To Delete This?");
                alertBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion is by label, and ArrayList.remove(Object) drops only the first
                        // equal entry, so with duplicate labels exactly one list item disappears.
                        db.deleteData(name);
                        listCalc.remove(name);
                        adapter.notifyDataSetChanged();

                    }
                });

                // An empty listener: choosing No only dismisses the dialog.
                alertBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alertBuilder.show();



                // Returning true consumes the long press, so onItemClick does not also fire and
                // open the details.
                return true;
            }
        });
    }

    /**
     * Each lifecycle method forwards to the ad view; the null check skips the call if adView was
     * never set.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (adView != null) {adView.destroy();}
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (adView != null) {adView.pause();}
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (adView != null) {adView.resume();}
    }
}
