/*
 * Hosts the navigation graph under the app bar and offers two menu actions. Disconnect closes the
 * walkie, opens BluetoothSetup and finishes this screen. The other action opens BluetoothSetup on
 * top of this screen. onCreate must run before Up navigation, because onSupportNavigateUp reads
 * the appBarConfiguration that onCreate builds.
 */
package cz.pellalin.planewalkie.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import cz.pellalin.planewalkie.R;
import cz.pellalin.planewalkie.exceptions.WalkieConnectionError;
import cz.pellalin.planewalkie.services.WalkieConnector;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Main screen: the toolbar and the navigation host, which starts at HomeFragment.
 */
@AndroidEntryPoint
public class MainActivity extends Hilt_MainActivity {

    @Inject
    protected WalkieConnector walkieConnector;

    private AppBarConfiguration appBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must come before any use of walkieConnector, which is only set once this call has
        // run.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));

        NavController navController = getNavController();
        // Built from the whole graph, so only the graph's start destination counts as top level
        // and shows no Up arrow.
        appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph()).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
    }

    private NavController getNavController() {
        // The cast relies on the layout set in onCreate containing this fragment, so this lookup
        // only works after setContentView.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main);
        return navHostFragment.getNavController();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_disconnect) {
            disconnect();
            return true;
        }
        if (id == R.id.menu_go_to_bluetooth_setup) {
            // false keeps BluetoothSetup open even while connected.
            Intent intent = new Intent(this, BluetoothSetup.class);
            intent.putExtra(BluetoothSetup.SKIP_CONNECTED, false);
            startActivity(intent);
            return true;
        }

        // Items not handled here go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * A failed close is shown as a toast; BluetoothSetup opens and this screen finishes either way.
     */
    private void disconnect() {
        try {
            walkieConnector.closeConnection();
        } catch (WalkieConnectionError e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
        // Unlike the menu route, no SKIP_CONNECTED extra is set here, so BluetoothSetup uses its
        // own default for that flag.
        startActivity(new Intent(this, BluetoothSetup.class));
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up moves back within the graph when it can; otherwise the activity's own Up handling
        // runs.
        return NavigationUI.navigateUp(getNavController(), appBarConfiguration)
                || super.onSupportNavigateUp();
    }
}
