/*
 * Shows the health declaration screen: onCreate inflates the layout, FindIds binds the views and
 * registers this activity as their click listener, and onClick handles the toolbar back arrow by
 * returning to the previous screen.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.norvania.careenzo.R

class HealthDeclarationActivityKotlin : AppCompatActivity(), View.OnClickListener {


  private lateinit var activity: Activity
  private lateinit var accept: Button
  private lateinit var decline: Button
  private lateinit var backarrow: ImageView
  private lateinit var healthdeclaration: TextView
  private lateinit var clickTV: TextView


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_health_declaration_kotlin)
    activity = this
    // FindIds must run before the visibility lines below, because the lateinit views stay unset
    // until then and reading them earlier throws.
    FindIds()
  backarrow.visibility = View.VISIBLE
    healthdeclaration.visibility = View.VISIBLE

  }

  private fun FindIds() {
    accept = findViewById(R.id.bt_accept)
    accept.setOnClickListener(this)
    decline = findViewById(R.id.bt_decline)
    decline.setOnClickListener(this)

    backarrow = findViewById(R.id.iv_tb_backarrow)
    backarrow.setOnClickListener(this)

    healthdeclaration = findViewById(R.id.tv_tb_healthdeclaration)

    clickTV = findViewById(R.id.clickTV)


  }



  override fun onClick(view: View?) {
    // A null view gives a null id through the safe call, so no branch matches and nothing happens.
    when(view?.id) {
      R.id.iv_tb_backarrow ->                 onBackPressed()
    }
  }

}
