/*
 * Hosts the app's navigation graph in one activity. onCreate inflates the view binding, links the
 * action bar to the NavController, and on each destination change shows or hides the bottom bar
 * and action bar. Bottom bar taps navigate to the school, students and teachers screens.
 * Foreground-service and location permissions are requested at startup, and the activity finishes
 * whenever permissionsGranted is still false after a permission result arrives. navController and
 * appBarConfiguration are assigned in onCreate, which must run before onSupportNavigateUp uses
 * them.
 */
package com.wellalor.emisgh.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.wellalor.emisgh.R
import com.wellalor.emisgh.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {
    private lateinit var navController:NavController
    /**
     * Stays false until a result for REQUEST_PERMISSIONS grants the first entry of permissions.
     */
    private  var permissionsGranted:Boolean = false
    /**
     * Request code that ties the result in onRequestPermissionsResult back to the request made in
     * onCreate.
     */
    private val REQUEST_PERMISSIONS =  200
    /**
     * Only grantResults[0], the FOREGROUND_SERVICE entry, decides permissionsGranted; the two
     * location results are never read.
     */
    private val permissions: Array<String> = arrayOf(

        Manifest.permission.FOREGROUND_SERVICE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,

    )
    private lateinit var binding : ActivityMainBinding
    private lateinit var appBarConfiguration : AppBarConfiguration
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         binding = ActivityMainBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // This lookup must follow setContentView, because the container view id exists only in the
        // inflated layout.
        navController = findNavController(R.id.fragmentContainerView)
        // Built from the whole graph, so only the graph's start destination is top-level and shows
        // no Up arrow; the fallback listener reports false when there is nowhere to go up to.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        // The listener also fires at once for the current destination when it is added, so
        // visibility is right from the first screen.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.splashFragment -> {
                    binding.bottomNavigation.visibility = View.GONE
                    supportActionBar?.hide()
                }
                R.id.loginFragment -> {
                    binding.bottomNavigation.visibility = View.GONE
                    supportActionBar?.hide()
                }
                R.id.managementUnitFragment -> {
                    binding.bottomNavigation.visibility = View.GONE
                    supportActionBar?.hide()
                }
                R.id.schoolFragment -> {
                    binding.bottomNavigation.visibility = View.VISIBLE
                    supportActionBar?.hide()
                }
                R.id.teachersFragment -> {
                    binding.bottomNavigation.visibility = View.VISIBLE
                    supportActionBar?.hide()
                }
                R.id.studentsFragment -> {
                    binding.bottomNavigation.visibility = View.VISIBLE
                    supportActionBar?.hide()
                }
                R.id.teacherFragment -> {
                    binding.bottomNavigation.visibility = View.GONE
                    supportActionBar?.hide()
                }
                R.id.staffFragment -> {
                    binding.bottomNavigation.visibility = View.GONE
                    supportActionBar?.hide()
                }
                R.id.statusBoardFragment -> {
                    binding.bottomNavigation.visibility = View.GONE
                    supportActionBar?.hide()
                }
                R.id.settingsFragment -> {
                    binding.bottomNavigation.visibility = View.GONE
                    supportActionBar?.show()
                }
                else -> {
                    // By default, hide the bottom navigation bar
                    binding.bottomNavigation.visibility = View.GONE
                    supportActionBar?.show()
                }
            }
        }
        // Issued on every onCreate, including after a configuration change; the outcome is
        // delivered to onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, permissions,REQUEST_PERMISSIONS)

        binding.bottomNavigation.setOnItemSelectedListener() {
            when (it.itemId) {
                R.id.nav_school -> {
                    navController.navigate(R.id.schoolFragment)
                    it.isChecked = true
                }
                R.id.nav_students -> {
                    navController.navigate(R.id.studentsFragment)
                    it.isChecked = true
                }
                R.id.nav_teachers -> {
                    navController.navigate(R.id.teachersFragment)
                    it.isChecked = true
                }

            }
            // Returning false keeps the view from marking the item selected by itself, so each
            // branch sets isChecked directly; unknown item ids only reach this line.
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default Up handling when the NavController cannot navigate up.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSIONS) {
            // An interrupted request delivers empty results
            permissionsGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        }
        // This check sits outside the request code test, so any permission result that leaves
        // permissionsGranted false closes the activity.
        if (!permissionsGranted) finish()
    }


}
