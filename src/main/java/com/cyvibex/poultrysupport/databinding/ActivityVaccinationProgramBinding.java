/*
 * Holds typed references to the views of the vaccination-program layout: a header, a species
 * spinner, two buttons and eighty day fields, so callers need no lookups of their own. Control
 * enters through either inflate overload, which expands R.layout.activity_vaccination_program,
 * optionally adds the result to a parent, and hands it to bind; bind can also be called directly
 * on a view inflated elsewhere. bind looks up each required ID in one fixed order and stops at the
 * first one that is absent. Otherwise it passes every found view to the private constructor, which
 * stores them in final fields, and no state changes after that.
 */
package com.cyvibex.poultrysupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvibex.poultrysupport.R;

/**
 * Instances are made only by bind, so every public field is non-null once a caller holds one. The
 * class reads and changes none of the views' content and attaches no listeners; all behaviour is
 * left to the code that holds the binding.
 */
public final class ActivityVaccinationProgramBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind fills it by casting the view it was
   * given, so it is the same object as main.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Both buttons are plain references; any click handling must be attached by the holder.
   */
  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSave;

  /**
   * One of 80 EditText fields, edtDay1 through edtDay80, each bound to the layout ID of the same
   * number with an underscore added, edt_Day1 and so on. They are declared in text order of their
   * names, not numeric order, so edtDay10 to edtDay19 come before edtDay2. Code that handles them
   * by day number must pick each field by name, not by its position here.
   */
  @NonNull
  public final EditText edtDay1;

  @NonNull
  public final EditText edtDay10;

  @NonNull
  public final EditText edtDay11;

  @NonNull
  public final EditText edtDay12;

  @NonNull
  public final EditText edtDay13;

  @NonNull
  public final EditText edtDay14;

  @NonNull
  public final EditText edtDay15;

  @NonNull
  public final EditText edtDay16;

  @NonNull
  public final EditText edtDay17;

  @NonNull
  public final EditText edtDay18;

  @NonNull
  public final EditText edtDay19;

  /**
   * edtDay2 follows edtDay19 for the same text-order reason, and the pattern repeats for each
   * leading digit up to edtDay9, which is declared last of the day fields.
   */
  @NonNull
  public final EditText edtDay2;

  @NonNull
  public final EditText edtDay20;

  @NonNull
  public final EditText edtDay21;

  @NonNull
  public final EditText edtDay22;

  @NonNull
  public final EditText edtDay23;

  @NonNull
  public final EditText edtDay24;

  @NonNull
  public final EditText edtDay25;

  @NonNull
  public final EditText edtDay26;

  @NonNull
  public final EditText edtDay27;

  @NonNull
  public final EditText edtDay28;

  @NonNull
  public final EditText edtDay29;

  @NonNull
  public final EditText edtDay3;

  @NonNull
  public final EditText edtDay30;

  @NonNull
  public final EditText edtDay31;

  @NonNull
  public final EditText edtDay32;

  @NonNull
  public final EditText edtDay33;

  @NonNull
  public final EditText edtDay34;

  @NonNull
  public final EditText edtDay35;

  @NonNull
  public final EditText edtDay36;

  @NonNull
  public final EditText edtDay37;

  @NonNull
  public final EditText edtDay38;

  @NonNull
  public final EditText edtDay39;

  @NonNull
  public final EditText edtDay4;

  @NonNull
  public final EditText edtDay40;

  @NonNull
  public final EditText edtDay41;

  @NonNull
  public final EditText edtDay42;

  @NonNull
  public final EditText edtDay43;

  @NonNull
  public final EditText edtDay44;

  @NonNull
  public final EditText edtDay45;

  @NonNull
  public final EditText edtDay46;

  @NonNull
  public final EditText edtDay47;

  @NonNull
  public final EditText edtDay48;

  @NonNull
  public final EditText edtDay49;

  @NonNull
  public final EditText edtDay5;

  @NonNull
  public final EditText edtDay50;

  @NonNull
  public final EditText edtDay51;

  @NonNull
  public final EditText edtDay52;

  @NonNull
  public final EditText edtDay53;

  @NonNull
  public final EditText edtDay54;

  @NonNull
  public final EditText edtDay55;

  @NonNull
  public final EditText edtDay56;

  @NonNull
  public final EditText edtDay57;

  @NonNull
  public final EditText edtDay58;

  @NonNull
  public final EditText edtDay59;

  @NonNull
  public final EditText edtDay6;

  @NonNull
  public final EditText edtDay60;

  @NonNull
  public final EditText edtDay61;

  @NonNull
  public final EditText edtDay62;

  @NonNull
  public final EditText edtDay63;

  @NonNull
  public final EditText edtDay64;

  @NonNull
  public final EditText edtDay65;

  @NonNull
  public final EditText edtDay66;

  @NonNull
  public final EditText edtDay67;

  @NonNull
  public final EditText edtDay68;

  @NonNull
  public final EditText edtDay69;

  @NonNull
  public final EditText edtDay7;

  @NonNull
  public final EditText edtDay70;

  @NonNull
  public final EditText edtDay71;

  @NonNull
  public final EditText edtDay72;

  @NonNull
  public final EditText edtDay73;

  @NonNull
  public final EditText edtDay74;

  @NonNull
  public final EditText edtDay75;

  @NonNull
  public final EditText edtDay76;

  @NonNull
  public final EditText edtDay77;

  @NonNull
  public final EditText edtDay78;

  @NonNull
  public final EditText edtDay79;

  @NonNull
  public final EditText edtDay8;

  /**
   * edtDay80 is the only two-digit day starting with 8, so it falls between edtDay8 and edtDay9.
   */
  @NonNull
  public final EditText edtDay80;

  @NonNull
  public final EditText edtDay9;

  /**
   * Typed as TextView, not EditText, and bound to R.id.edtHeader; since EditText extends TextView,
   * either kind of view under that ID satisfies the lookup.
   */
  @NonNull
  public final TextView edtHeader;

  /**
   * Same object as rootView. bind takes it from the root it was handed rather than searching for
   * it, so this is the one view whose lookup cannot come back empty.
   */
  @NonNull
  public final ScrollView main;

  /**
   * Bound to R.id.spnSpecies and looked up last in bind, after the root cast.
   */
  @NonNull
  public final Spinner spnSpecies;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is non-null when it
   * arrives. Parameter order mirrors the field order, and the call at the end of bind must pass
   * arguments in that same order, since most of them share a type and a swap would still compile.
   */
  private ActivityVaccinationProgramBinding(@NonNull ScrollView rootView, @NonNull Button btnPrint,
      @NonNull Button btnSave, @NonNull EditText edtDay1, @NonNull EditText edtDay10,
      @NonNull EditText edtDay11, @NonNull EditText edtDay12, @NonNull EditText edtDay13,
      @NonNull EditText edtDay14, @NonNull EditText edtDay15, @NonNull EditText edtDay16,
      @NonNull EditText edtDay17, @NonNull EditText edtDay18, @NonNull EditText edtDay19,
      @NonNull EditText edtDay2, @NonNull EditText edtDay20, @NonNull EditText edtDay21,
      @NonNull EditText edtDay22, @NonNull EditText edtDay23, @NonNull EditText edtDay24,
      @NonNull EditText edtDay25, @NonNull EditText edtDay26, @NonNull EditText edtDay27,
      @NonNull EditText edtDay28, @NonNull EditText edtDay29, @NonNull EditText edtDay3,
      @NonNull EditText edtDay30, @NonNull EditText edtDay31, @NonNull EditText edtDay32,
      @NonNull EditText edtDay33, @NonNull EditText edtDay34, @NonNull EditText edtDay35,
      @NonNull EditText edtDay36, @NonNull EditText edtDay37, @NonNull EditText edtDay38,
      @NonNull EditText edtDay39, @NonNull EditText edtDay4, @NonNull EditText edtDay40,
      @NonNull EditText edtDay41, @NonNull EditText edtDay42, @NonNull EditText edtDay43,
      @NonNull EditText edtDay44, @NonNull EditText edtDay45, @NonNull EditText edtDay46,
      @NonNull EditText edtDay47, @NonNull EditText edtDay48, @NonNull EditText edtDay49,
      @NonNull EditText edtDay5, @NonNull EditText edtDay50, @NonNull EditText edtDay51,
      @NonNull EditText edtDay52, @NonNull EditText edtDay53, @NonNull EditText edtDay54,
      @NonNull EditText edtDay55, @NonNull EditText edtDay56, @NonNull EditText edtDay57,
      @NonNull EditText edtDay58, @NonNull EditText edtDay59, @NonNull EditText edtDay6,
      @NonNull EditText edtDay60, @NonNull EditText edtDay61, @NonNull EditText edtDay62,
      @NonNull EditText edtDay63, @NonNull EditText edtDay64, @NonNull EditText edtDay65,
      @NonNull EditText edtDay66, @NonNull EditText edtDay67, @NonNull EditText edtDay68,
      @NonNull EditText edtDay69, @NonNull EditText edtDay7, @NonNull EditText edtDay70,
      @NonNull EditText edtDay71, @NonNull EditText edtDay72, @NonNull EditText edtDay73,
      @NonNull EditText edtDay74, @NonNull EditText edtDay75, @NonNull EditText edtDay76,
      @NonNull EditText edtDay77, @NonNull EditText edtDay78, @NonNull EditText edtDay79,
      @NonNull EditText edtDay8, @NonNull EditText edtDay80, @NonNull EditText edtDay9,
      @NonNull TextView edtHeader, @NonNull ScrollView main, @NonNull Spinner spnSpecies) {
    // Stores references only; no view is configured here.
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.btnSave = btnSave;
    this.edtDay1 = edtDay1;
    this.edtDay10 = edtDay10;
    this.edtDay11 = edtDay11;
    this.edtDay12 = edtDay12;
    this.edtDay13 = edtDay13;
    this.edtDay14 = edtDay14;
    this.edtDay15 = edtDay15;
    this.edtDay16 = edtDay16;
    this.edtDay17 = edtDay17;
    this.edtDay18 = edtDay18;
    this.edtDay19 = edtDay19;
    // Assignments follow the parameter list, so edtDay2 is set after edtDay19 here as well.
    this.edtDay2 = edtDay2;
    this.edtDay20 = edtDay20;
    this.edtDay21 = edtDay21;
    this.edtDay22 = edtDay22;
    this.edtDay23 = edtDay23;
    this.edtDay24 = edtDay24;
    this.edtDay25 = edtDay25;
    this.edtDay26 = edtDay26;
    this.edtDay27 = edtDay27;
    this.edtDay28 = edtDay28;
    this.edtDay29 = edtDay29;
    this.edtDay3 = edtDay3;
    this.edtDay30 = edtDay30;
    this.edtDay31 = edtDay31;
    this.edtDay32 = edtDay32;
    this.edtDay33 = edtDay33;
    this.edtDay34 = edtDay34;
    this.edtDay35 = edtDay35;
    this.edtDay36 = edtDay36;
    this.edtDay37 = edtDay37;
    this.edtDay38 = edtDay38;
    this.edtDay39 = edtDay39;
    this.edtDay4 = edtDay4;
    this.edtDay40 = edtDay40;
    this.edtDay41 = edtDay41;
    this.edtDay42 = edtDay42;
    this.edtDay43 = edtDay43;
    this.edtDay44 = edtDay44;
    this.edtDay45 = edtDay45;
    this.edtDay46 = edtDay46;
    this.edtDay47 = edtDay47;
    this.edtDay48 = edtDay48;
    this.edtDay49 = edtDay49;
    this.edtDay5 = edtDay5;
    this.edtDay50 = edtDay50;
    this.edtDay51 = edtDay51;
    this.edtDay52 = edtDay52;
    this.edtDay53 = edtDay53;
    this.edtDay54 = edtDay54;
    this.edtDay55 = edtDay55;
    this.edtDay56 = edtDay56;
    this.edtDay57 = edtDay57;
    this.edtDay58 = edtDay58;
    this.edtDay59 = edtDay59;
    this.edtDay6 = edtDay6;
    this.edtDay60 = edtDay60;
    this.edtDay61 = edtDay61;
    this.edtDay62 = edtDay62;
    this.edtDay63 = edtDay63;
    this.edtDay64 = edtDay64;
    this.edtDay65 = edtDay65;
    this.edtDay66 = edtDay66;
    this.edtDay67 = edtDay67;
    this.edtDay68 = edtDay68;
    this.edtDay69 = edtDay69;
    this.edtDay7 = edtDay7;
    this.edtDay70 = edtDay70;
    this.edtDay71 = edtDay71;
    this.edtDay72 = edtDay72;
    this.edtDay73 = edtDay73;
    this.edtDay74 = edtDay74;
    this.edtDay75 = edtDay75;
    this.edtDay76 = edtDay76;
    this.edtDay77 = edtDay77;
    this.edtDay78 = edtDay78;
    this.edtDay79 = edtDay79;
    this.edtDay8 = edtDay8;
    this.edtDay80 = edtDay80;
    this.edtDay9 = edtDay9;
    this.edtHeader = edtHeader;
    this.main = main;
    this.spnSpecies = spnSpecies;
  }

  /**
   * Returns ScrollView rather than View, which the interface allows through a covariant return, so
   * callers get the root as a ScrollView without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // No lookup happens here; the value was fixed in bind, so every call returns the same object
    // as main.
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching. With no parent the inflater has nothing to
   * build layout parameters from, so the root's layout_ attributes take effect only once some
   * container adds the view.
   */
  @NonNull
  public static ActivityVaccinationProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the view is added through
   * parent.addView; with null and true the call fails on that line after inflation has already
   * run.
   */
  @NonNull
  public static ActivityVaccinationProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. LayoutInflater.inflate returns the parent instead of
    // the new view once it attaches, and bind needs the inflated ScrollView itself as its root.
    // parent, when given, still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_vaccination_program, parent, false);
    // addView appends the new root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. So when a view is missing, the exception
    // comes after an attached root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere, but it must be a ScrollView with every
   * required ID beneath it. Lookups run in the same text order as the fields, so when several
   * views are missing the first one in that order is reported: with both edt_Day2 and edt_Day10
   * absent, the error names edt_Day10. Each typed assignment casts what was found, so a view of
   * the wrong class under a right ID fails with ClassCastException instead of this method's error.
   */
  @NonNull
  public static ActivityVaccinationProgramBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.btnPrint;
      // findChildViewById searches below rootView and gives null when no descendant has the ID.
      // Because id is set before each search, a null here leaves it naming the view that is
      // absent, and no later lookup runs.
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Day lookups start here. edt_Day1 is followed by edt_Day10 through edt_Day19 before
      // edt_Day2, matching the field order.
      id = R.id.edt_Day1;
      EditText edtDay1 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay1 == null) {
        break missingId;
      }

      id = R.id.edt_Day10;
      EditText edtDay10 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay10 == null) {
        break missingId;
      }

      id = R.id.edt_Day11;
      EditText edtDay11 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay11 == null) {
        break missingId;
      }

      id = R.id.edt_Day12;
      EditText edtDay12 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay12 == null) {
        break missingId;
      }

      id = R.id.edt_Day13;
      EditText edtDay13 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay13 == null) {
        break missingId;
      }

      id = R.id.edt_Day14;
      EditText edtDay14 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay14 == null) {
        break missingId;
      }

      id = R.id.edt_Day15;
      EditText edtDay15 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay15 == null) {
        break missingId;
      }

      id = R.id.edt_Day16;
      EditText edtDay16 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay16 == null) {
        break missingId;
      }

      id = R.id.edt_Day17;
      EditText edtDay17 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay17 == null) {
        break missingId;
      }

      id = R.id.edt_Day18;
      EditText edtDay18 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay18 == null) {
        break missingId;
      }

      id = R.id.edt_Day19;
      EditText edtDay19 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay19 == null) {
        break missingId;
      }

      // If edt_Day2 is the only view the layout lacks, the thirteen lookups above succeed and this
      // ID is the one that reaches the error.
      id = R.id.edt_Day2;
      EditText edtDay2 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay2 == null) {
        break missingId;
      }

      id = R.id.edt_Day20;
      EditText edtDay20 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay20 == null) {
        break missingId;
      }

      id = R.id.edt_Day21;
      EditText edtDay21 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay21 == null) {
        break missingId;
      }

      id = R.id.edt_Day22;
      EditText edtDay22 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay22 == null) {
        break missingId;
      }

      id = R.id.edt_Day23;
      EditText edtDay23 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay23 == null) {
        break missingId;
      }

      id = R.id.edt_Day24;
      EditText edtDay24 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay24 == null) {
        break missingId;
      }

      id = R.id.edt_Day25;
      EditText edtDay25 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay25 == null) {
        break missingId;
      }

      id = R.id.edt_Day26;
      EditText edtDay26 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay26 == null) {
        break missingId;
      }

      id = R.id.edt_Day27;
      EditText edtDay27 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay27 == null) {
        break missingId;
      }

      id = R.id.edt_Day28;
      EditText edtDay28 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay28 == null) {
        break missingId;
      }

      id = R.id.edt_Day29;
      EditText edtDay29 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay29 == null) {
        break missingId;
      }

      id = R.id.edt_Day3;
      EditText edtDay3 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay3 == null) {
        break missingId;
      }

      id = R.id.edt_Day30;
      EditText edtDay30 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay30 == null) {
        break missingId;
      }

      id = R.id.edt_Day31;
      EditText edtDay31 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay31 == null) {
        break missingId;
      }

      id = R.id.edt_Day32;
      EditText edtDay32 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay32 == null) {
        break missingId;
      }

      id = R.id.edt_Day33;
      EditText edtDay33 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay33 == null) {
        break missingId;
      }

      id = R.id.edt_Day34;
      EditText edtDay34 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay34 == null) {
        break missingId;
      }

      id = R.id.edt_Day35;
      EditText edtDay35 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay35 == null) {
        break missingId;
      }

      id = R.id.edt_Day36;
      EditText edtDay36 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay36 == null) {
        break missingId;
      }

      id = R.id.edt_Day37;
      EditText edtDay37 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay37 == null) {
        break missingId;
      }

      id = R.id.edt_Day38;
      EditText edtDay38 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay38 == null) {
        break missingId;
      }

      id = R.id.edt_Day39;
      EditText edtDay39 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay39 == null) {
        break missingId;
      }

      id = R.id.edt_Day4;
      EditText edtDay4 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay4 == null) {
        break missingId;
      }

      id = R.id.edt_Day40;
      EditText edtDay40 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay40 == null) {
        break missingId;
      }

      id = R.id.edt_Day41;
      EditText edtDay41 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay41 == null) {
        break missingId;
      }

      id = R.id.edt_Day42;
      EditText edtDay42 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay42 == null) {
        break missingId;
      }

      id = R.id.edt_Day43;
      EditText edtDay43 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay43 == null) {
        break missingId;
      }

      id = R.id.edt_Day44;
      EditText edtDay44 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay44 == null) {
        break missingId;
      }

      id = R.id.edt_Day45;
      EditText edtDay45 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay45 == null) {
        break missingId;
      }

      id = R.id.edt_Day46;
      EditText edtDay46 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay46 == null) {
        break missingId;
      }

      id = R.id.edt_Day47;
      EditText edtDay47 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay47 == null) {
        break missingId;
      }

      id = R.id.edt_Day48;
      EditText edtDay48 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay48 == null) {
        break missingId;
      }

      id = R.id.edt_Day49;
      EditText edtDay49 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay49 == null) {
        break missingId;
      }

      // edt_Day5 is the 47th lookup. The two buttons come first, then eleven day fields for each
      // of the digits 1 to 4.
      id = R.id.edt_Day5;
      EditText edtDay5 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay5 == null) {
        break missingId;
      }

      id = R.id.edt_Day50;
      EditText edtDay50 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay50 == null) {
        break missingId;
      }

      id = R.id.edt_Day51;
      EditText edtDay51 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay51 == null) {
        break missingId;
      }

      id = R.id.edt_Day52;
      EditText edtDay52 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay52 == null) {
        break missingId;
      }

      id = R.id.edt_Day53;
      EditText edtDay53 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay53 == null) {
        break missingId;
      }

      id = R.id.edt_Day54;
      EditText edtDay54 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay54 == null) {
        break missingId;
      }

      id = R.id.edt_Day55;
      EditText edtDay55 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay55 == null) {
        break missingId;
      }

      id = R.id.edt_Day56;
      EditText edtDay56 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay56 == null) {
        break missingId;
      }

      id = R.id.edt_Day57;
      EditText edtDay57 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay57 == null) {
        break missingId;
      }

      id = R.id.edt_Day58;
      EditText edtDay58 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay58 == null) {
        break missingId;
      }

      id = R.id.edt_Day59;
      EditText edtDay59 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay59 == null) {
        break missingId;
      }

      id = R.id.edt_Day6;
      EditText edtDay6 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay6 == null) {
        break missingId;
      }

      id = R.id.edt_Day60;
      EditText edtDay60 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay60 == null) {
        break missingId;
      }

      id = R.id.edt_Day61;
      EditText edtDay61 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay61 == null) {
        break missingId;
      }

      id = R.id.edt_Day62;
      EditText edtDay62 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay62 == null) {
        break missingId;
      }

      id = R.id.edt_Day63;
      EditText edtDay63 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay63 == null) {
        break missingId;
      }

      id = R.id.edt_Day64;
      EditText edtDay64 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay64 == null) {
        break missingId;
      }

      id = R.id.edt_Day65;
      EditText edtDay65 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay65 == null) {
        break missingId;
      }

      id = R.id.edt_Day66;
      EditText edtDay66 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay66 == null) {
        break missingId;
      }

      id = R.id.edt_Day67;
      EditText edtDay67 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay67 == null) {
        break missingId;
      }

      id = R.id.edt_Day68;
      EditText edtDay68 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay68 == null) {
        break missingId;
      }

      id = R.id.edt_Day69;
      EditText edtDay69 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay69 == null) {
        break missingId;
      }

      id = R.id.edt_Day7;
      EditText edtDay7 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay7 == null) {
        break missingId;
      }

      id = R.id.edt_Day70;
      EditText edtDay70 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay70 == null) {
        break missingId;
      }

      id = R.id.edt_Day71;
      EditText edtDay71 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay71 == null) {
        break missingId;
      }

      id = R.id.edt_Day72;
      EditText edtDay72 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay72 == null) {
        break missingId;
      }

      id = R.id.edt_Day73;
      EditText edtDay73 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay73 == null) {
        break missingId;
      }

      id = R.id.edt_Day74;
      EditText edtDay74 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay74 == null) {
        break missingId;
      }

      id = R.id.edt_Day75;
      EditText edtDay75 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay75 == null) {
        break missingId;
      }

      id = R.id.edt_Day76;
      EditText edtDay76 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay76 == null) {
        break missingId;
      }

      id = R.id.edt_Day77;
      EditText edtDay77 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay77 == null) {
        break missingId;
      }

      id = R.id.edt_Day78;
      EditText edtDay78 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay78 == null) {
        break missingId;
      }

      id = R.id.edt_Day79;
      EditText edtDay79 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay79 == null) {
        break missingId;
      }

      id = R.id.edt_Day8;
      EditText edtDay8 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay8 == null) {
        break missingId;
      }

      // edt_Day80 is checked between edt_Day8 and edt_Day9, which is the last day lookup.
      id = R.id.edt_Day80;
      EditText edtDay80 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay80 == null) {
        break missingId;
      }

      id = R.id.edt_Day9;
      EditText edtDay9 = ViewBindings.findChildViewById(rootView, id);
      if (edtDay9 == null) {
        break missingId;
      }

      // The header is the 83rd lookup, after both buttons and all 80 day fields.
      id = R.id.edtHeader;
      TextView edtHeader = ViewBindings.findChildViewById(rootView, id);
      if (edtHeader == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root of any other class throws
      // ClassCastException here after 83 lookups have already run, and spnSpecies is never
      // checked.
      ScrollView main = (ScrollView) rootView;

      // Last lookup; if only this view is absent, the error names spnSpecies even though every
      // other view was found.
      id = R.id.spnSpecies;
      Spinner spnSpecies = ViewBindings.findChildViewById(rootView, id);
      if (spnSpecies == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. rootView is cast again for the first parameter,
      // giving the same object that is passed as main.
      return new ActivityVaccinationProgramBinding((ScrollView) rootView, btnPrint, btnSave,
          edtDay1, edtDay10, edtDay11, edtDay12, edtDay13, edtDay14, edtDay15, edtDay16, edtDay17,
          edtDay18, edtDay19, edtDay2, edtDay20, edtDay21, edtDay22, edtDay23, edtDay24, edtDay25,
          edtDay26, edtDay27, edtDay28, edtDay29, edtDay3, edtDay30, edtDay31, edtDay32, edtDay33,
          edtDay34, edtDay35, edtDay36, edtDay37, edtDay38, edtDay39, edtDay4, edtDay40, edtDay41,
          edtDay42, edtDay43, edtDay44, edtDay45, edtDay46, edtDay47, edtDay48, edtDay49, edtDay5,
          edtDay50, edtDay51, edtDay52, edtDay53, edtDay54, edtDay55, edtDay56, edtDay57, edtDay58,
          edtDay59, edtDay6, edtDay60, edtDay61, edtDay62, edtDay63, edtDay64, edtDay65, edtDay66,
          edtDay67, edtDay68, edtDay69, edtDay7, edtDay70, edtDay71, edtDay72, edtDay73, edtDay74,
          edtDay75, edtDay76, edtDay77, edtDay78, edtDay79, edtDay8, edtDay80, edtDay9, edtHeader,
          main, spnSpecies);
    }
    // getResourceName gives the full package:type/entry form. A missing edt_Day42, for example,
    // reports "com.cyvibex.poultrysupport:id/edt_Day42".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException keeps the @NonNull contract: bind never returns null, so callers get
    // either a complete binding or this exception naming the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
