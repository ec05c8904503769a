/*
 * Shows a test layout whose only button click goes to a TestClickListener given this activity;
 * binding is assigned in onCreate before use.
 */
package com.elmerio.controller.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import bf.TestClickListener
import ji.ActivityTestBinding

class TestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnTest.setOnClickListener(TestClickListener(0, this))

    }

    lateinit var binding: ActivityTestBinding

}
