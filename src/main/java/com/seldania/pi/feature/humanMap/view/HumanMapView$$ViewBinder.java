/*
 * Connects a HumanMapView to the child views its layout inflated, and disconnects it again.
 * HumanMapView's initView calls ButterKnife.bind(this), which finds this binder by the target's
 * class name and runs bind. bind walks a fixed list of view ids; for each one it asks the finder
 * for the view under source, casts it to the declared type of the matching field, and stores it
 * directly into that field of target. unbind sets the same fields back to null. Because both
 * methods write target's fields directly, this class lives in HumanMapView's package and those
 * fields cannot be private.
 */
package com.seldania.pi.feature.humanMap.view;

import android.view.View;

import butterknife.ButterKnife;

/**
 * T is bounded by HumanMapView so bind and unbind can reach its package-private view fields; any
 * target whose type is HumanMapView or a subclass of it gets exactly the fields listed here.
 */
public class HumanMapView$$ViewBinder<T extends HumanMapView> implements ButterKnife.ViewBinder<T> {
    /**
     * Fills all 108 view fields of target in one pass. For HumanMapView, source is the view
     * itself, so the lookups search the children that initView inflated just before. If the finder
     * cannot resolve an id, this method stops with an exception at that field: the fields before
     * it stay set and the ones after it stay null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each pair of statements overwrites it before the
        // cast, so nothing from one field carries into the next.
        View view;
        // Each field takes two calls with the same id and the same description. findRequiredView
        // returns the view, or fails with a message built from the description. castView then
        // turns that view into the field's declared type (HumanMapLineView for the first 33
        // fields) and fails if the view under that id is of another class.
        view = finder.findRequiredView(source, 2131363047, "field 'line6124'");
        target.line6124 = finder.castView(view, 2131363047, "field 'line6124'");
        view = finder.findRequiredView(source, 2131363049, "field 'line6447'");
        target.line6447 = finder.castView(view, 2131363049, "field 'line6447'");
        view = finder.findRequiredView(source, 2131363048, "field 'line634'");
        target.line634 = finder.castView(view, 2131363048, "field 'line634'");
        view = finder.findRequiredView(source, 2131363037, "field 'line4323'");
        target.line4323 = finder.castView(view, 2131363037, "field 'line4323'");
        // The quoted description is plain text and is never checked against the field name. The
        // compiler catches a renamed field on the left of the assignment, but not a stale name
        // inside this string, which only shows up in error messages.
        view = finder.findRequiredView(source, 2131363020, "field 'line1762'");
        target.line1762 = finder.castView(view, 2131363020, "field 'line1762'");
        view = finder.findRequiredView(source, 2131363018, "field 'line1156'");
        target.line1156 = finder.castView(view, 2131363018, "field 'line1156'");
        view = finder.findRequiredView(source, 2131363050, "field 'line81'");
        target.line81 = finder.castView(view, 2131363050, "field 'line81'");
        view = finder.findRequiredView(source, 2131363029, "field 'line317'");
        target.line317 = finder.castView(view, 2131363029, "field 'line317'");
        view = finder.findRequiredView(source, 2131363031, "field 'line3313'");
        target.line3313 = finder.castView(view, 2131363031, "field 'line3313'");
        view = finder.findRequiredView(source, 2131363026, "field 'line214'");
        target.line214 = finder.castView(view, 2131363026, "field 'line214'");
        view = finder.findRequiredView(source, 2131363019, "field 'line155'");
        target.line155 = finder.castView(view, 2131363019, "field 'line155'");
        view = finder.findRequiredView(source, 2131363040, "field 'line4629'");
        target.line4629 = finder.castView(view, 2131363040, "field 'line4629'");
        view = finder.findRequiredView(source, 2131363034, "field 'line360'");
        target.line360 = finder.castView(view, 2131363034, "field 'line360'");
        view = finder.findRequiredView(source, 2131363036, "field 'line4253'");
        target.line4253 = finder.castView(view, 2131363036, "field 'line4253'");
        // Each pair reads and writes only its own field, so reordering pairs changes only which
        // missing view is reported first, never which view ends up in which field.
        view = finder.findRequiredView(source, 2131363051, "field 'line952'");
        target.line952 = finder.castView(view, 2131363051, "field 'line952'");
        view = finder.findRequiredView(source, 2131363041, "field 'line4816'");
        target.line4816 = finder.castView(view, 2131363041, "field 'line4816'");
        view = finder.findRequiredView(source, 2131363045, "field 'line5720'");
        target.line5720 = finder.castView(view, 2131363045, "field 'line5720'");
        view = finder.findRequiredView(source, 2131363033, "field 'line3635'");
        target.line3635 = finder.castView(view, 2131363033, "field 'line3635'");
        view = finder.findRequiredView(source, 2131363023, "field 'line2212'");
        target.line2212 = finder.castView(view, 2131363023, "field 'line2212'");
        view = finder.findRequiredView(source, 2131363038, "field 'line4426'");
        target.line4426 = finder.castView(view, 2131363038, "field 'line4426'");
        view = finder.findRequiredView(source, 2131363043, "field 'line5027'");
        target.line5027 = finder.castView(view, 2131363043, "field 'line5027'");
        view = finder.findRequiredView(source, 2131363046, "field 'line596'");
        target.line596 = finder.castView(view, 2131363046, "field 'line596'");
        // line10 is bound like every other line view; the number in a field's name does not select
        // its view, only the id passed to the two calls does.
        view = finder.findRequiredView(source, 2131363017, "field 'line10'");
        target.line10 = finder.castView(view, 2131363017, "field 'line10'");
        view = finder.findRequiredView(source, 2131363039, "field 'line4521'");
        target.line4521 = finder.castView(view, 2131363039, "field 'line4521'");
        view = finder.findRequiredView(source, 2131363024, "field 'line2551'");
        target.line2551 = finder.castView(view, 2131363024, "field 'line2551'");
        view = finder.findRequiredView(source, 2131363035, "field 'line4037'");
        target.line4037 = finder.castView(view, 2131363035, "field 'line4037'");
        view = finder.findRequiredView(source, 2131363032, "field 'line34'");
        target.line34 = finder.castView(view, 2131363032, "field 'line34'");
        view = finder.findRequiredView(source, 2131363030, "field 'line3254'");
        target.line3254 = finder.castView(view, 2131363030, "field 'line3254'");
        view = finder.findRequiredView(source, 2131363025, "field 'line2838'");
        target.line2838 = finder.castView(view, 2131363025, "field 'line2838'");
        view = finder.findRequiredView(source, 2131363021, "field 'line1858'");
        target.line1858 = finder.castView(view, 2131363021, "field 'line1858'");
        view = finder.findRequiredView(source, 2131363042, "field 'line4919'");
        target.line4919 = finder.castView(view, 2131363042, "field 'line4919'");
        view = finder.findRequiredView(source, 2131363044, "field 'line5539'");
        target.line5539 = finder.castView(view, 2131363044, "field 'line5539'");
        view = finder.findRequiredView(source, 2131363028, "field 'line3041'");
        target.line3041 = finder.castView(view, 2131363028, "field 'line3041'");
        // From here on, the fields are gate labels (TextView), the nine center containers
        // (ConstraintLayout), one ImageView and one Guideline, mixed in no fixed grouping.
        // castView infers each target type from the field being assigned, so the same two calls
        // serve every view class.
        view = finder.findRequiredView(source, 2131364254, "field 'tvId64'");
        target.tvId64 = finder.castView(view, 2131364254, "field 'tvId64'");
        view = finder.findRequiredView(source, 2131364251, "field 'tvId61'");
        target.tvId61 = finder.castView(view, 2131364251, "field 'tvId61'");
        view = finder.findRequiredView(source, 2131364253, "field 'tvId63'");
        target.tvId63 = finder.castView(view, 2131364253, "field 'tvId63'");
        // Container fields use the same two-call pattern. HumanMapView later sets their selected
        // state and click listeners without null checks, so they must be non-null once this method
        // returns.
        view = finder.findRequiredView(source, 2131362180, "field 'clTounaoCenter'");
        target.clTounaoCenter = finder.castView(view, 2131362180, "field 'clTounaoCenter'");
        view = finder.findRequiredView(source, 2131364235, "field 'tvId47'");
        target.tvId47 = finder.castView(view, 2131364235, "field 'tvId47'");
        view = finder.findRequiredView(source, 2131364210, "field 'tvId24'");
        target.tvId24 = finder.castView(view, 2131364210, "field 'tvId24'");
        view = finder.findRequiredView(source, 2131364227, "field 'tvId4'");
        target.tvId4 = finder.castView(view, 2131364227, "field 'tvId4'");
        view = finder.findRequiredView(source, 2131364202, "field 'tvId17'");
        target.tvId17 = finder.castView(view, 2131364202, "field 'tvId17'");
        view = finder.findRequiredView(source, 2131364196, "field 'tvId11'");
        target.tvId11 = finder.castView(view, 2131364196, "field 'tvId11'");
        view = finder.findRequiredView(source, 2131364231, "field 'tvId43'");
        target.tvId43 = finder.castView(view, 2131364231, "field 'tvId43'");
        view = finder.findRequiredView(source, 2131362171, "field 'clLuojiCenter'");
        target.clLuojiCenter = finder.castView(view, 2131362171, "field 'clLuojiCenter'");
        // The image is bound separately from its container clLuojiCenter, two pairs above.
        // HumanMapView puts center "2"'s selected state on this image but its click listener on
        // the container, so both lookups must succeed.
        view = finder.findRequiredView(source, 2131362697, "field 'ivLuojiImage'");
        target.ivLuojiImage = finder.castView(view, 2131362697, "field 'ivLuojiImage'");
        view = finder.findRequiredView(source, 2131364252, "field 'tvId62'");
        target.tvId62 = finder.castView(view, 2131364252, "field 'tvId62'");
        view = finder.findRequiredView(source, 2131364209, "field 'tvId23'");
        target.tvId23 = finder.castView(view, 2131364209, "field 'tvId23'");
        view = finder.findRequiredView(source, 2131364245, "field 'tvId56'");
        target.tvId56 = finder.castView(view, 2131364245, "field 'tvId56'");
        view = finder.findRequiredView(source, 2131364201, "field 'tvId16'");
        target.tvId16 = finder.castView(view, 2131364201, "field 'tvId16'");
        view = finder.findRequiredView(source, 2131364206, "field 'tvId20'");
        target.tvId20 = finder.castView(view, 2131364206, "field 'tvId20'");
        view = finder.findRequiredView(source, 2131364222, "field 'tvId35'");
        target.tvId35 = finder.castView(view, 2131364222, "field 'tvId35'");
        view = finder.findRequiredView(source, 2131364197, "field 'tvId12'");
        target.tvId12 = finder.castView(view, 2131364197, "field 'tvId12'");
        view = finder.findRequiredView(source, 2131364233, "field 'tvId45'");
        target.tvId45 = finder.castView(view, 2131364233, "field 'tvId45'");
        view = finder.findRequiredView(source, 2131364218, "field 'tvId31'");
        target.tvId31 = finder.castView(view, 2131364218, "field 'tvId31'");
        view = finder.findRequiredView(source, 2131364256, "field 'tvId8'");
        target.tvId8 = finder.castView(view, 2131364256, "field 'tvId8'");
        view = finder.findRequiredView(source, 2131364220, "field 'tvId33'");
        target.tvId33 = finder.castView(view, 2131364220, "field 'tvId33'");
        // Containers and labels are interleaved here, and a missing container id stops bind just
        // as a missing label would, leaving all the later labels unset.
        view = finder.findRequiredView(source, 2131362170, "field 'clLoulongCenter'");
        target.clLoulongCenter = finder.castView(view, 2131362170, "field 'clLoulongCenter'");
        view = finder.findRequiredView(source, 2131364194, "field 'tvId1'");
        target.tvId1 = finder.castView(view, 2131364194, "field 'tvId1'");
        view = finder.findRequiredView(source, 2131364255, "field 'tvId7'");
        target.tvId7 = finder.castView(view, 2131364255, "field 'tvId7'");
        view = finder.findRequiredView(source, 2131364198, "field 'tvId13'");
        target.tvId13 = finder.castView(view, 2131364198, "field 'tvId13'");
        view = finder.findRequiredView(source, 2131364195, "field 'tvId10'");
        target.tvId10 = finder.castView(view, 2131364195, "field 'tvId10'");
        view = finder.findRequiredView(source, 2131364211, "field 'tvId25'");
        target.tvId25 = finder.castView(view, 2131364211, "field 'tvId25'");
        view = finder.findRequiredView(source, 2131364200, "field 'tvId15'");
        target.tvId15 = finder.castView(view, 2131364200, "field 'tvId15'");
        view = finder.findRequiredView(source, 2131364234, "field 'tvId46'");
        target.tvId46 = finder.castView(view, 2131364234, "field 'tvId46'");
        view = finder.findRequiredView(source, 2131364205, "field 'tvId2'");
        target.tvId2 = finder.castView(view, 2131364205, "field 'tvId2'");
        // clGCenter belongs to center "4". In HumanMapView, that center's data also recolors eight
        // gate labels, so those eight TextView fields and this one must all be bound before
        // setData runs.
        view = finder.findRequiredView(source, 2131362166, "field 'clGCenter'");
        target.clGCenter = finder.castView(view, 2131362166, "field 'clGCenter'");
        view = finder.findRequiredView(source, 2131364238, "field 'tvId5'");
        target.tvId5 = finder.castView(view, 2131364238, "field 'tvId5'");
        view = finder.findRequiredView(source, 2131364199, "field 'tvId14'");
        target.tvId14 = finder.castView(view, 2131364199, "field 'tvId14'");
        view = finder.findRequiredView(source, 2131364215, "field 'tvId29'");
        target.tvId29 = finder.castView(view, 2131364215, "field 'tvId29'");
        // A Guideline is a View subclass, so the finder locates it like any widget and castView
        // narrows it to Guideline. It is required, so the layout must contain a view with this id
        // for bind to get past this point.
        view = finder.findRequiredView(source, 2131362461, "field 'guideLine'");
        target.guideLine = finder.castView(view, 2131362461, "field 'guideLine'");
        view = finder.findRequiredView(source, 2131364221, "field 'tvId34'");
        target.tvId34 = finder.castView(view, 2131364221, "field 'tvId34'");
        view = finder.findRequiredView(source, 2131364213, "field 'tvId27'");
        target.tvId27 = finder.castView(view, 2131364213, "field 'tvId27'");
        view = finder.findRequiredView(source, 2131364248, "field 'tvId59'");
        target.tvId59 = finder.castView(view, 2131364248, "field 'tvId59'");
        view = finder.findRequiredView(source, 2131364230, "field 'tvId42'");
        target.tvId42 = finder.castView(view, 2131364230, "field 'tvId42'");
        view = finder.findRequiredView(source, 2131364216, "field 'tvId3'");
        target.tvId3 = finder.castView(view, 2131364216, "field 'tvId3'");
        view = finder.findRequiredView(source, 2131364257, "field 'tvId9'");
        target.tvId9 = finder.castView(view, 2131364257, "field 'tvId9'");
        view = finder.findRequiredView(source, 2131362168, "field 'clJianguCenter'");
        target.clJianguCenter = finder.castView(view, 2131362168, "field 'clJianguCenter'");
        view = finder.findRequiredView(source, 2131364207, "field 'tvId21'");
        target.tvId21 = finder.castView(view, 2131364207, "field 'tvId21'");
        view = finder.findRequiredView(source, 2131364240, "field 'tvId51'");
        target.tvId51 = finder.castView(view, 2131364240, "field 'tvId51'");
        view = finder.findRequiredView(source, 2131364212, "field 'tvId26'");
        target.tvId26 = finder.castView(view, 2131364212, "field 'tvId26'");
        view = finder.findRequiredView(source, 2131364228, "field 'tvId40'");
        target.tvId40 = finder.castView(view, 2131364228, "field 'tvId40'");
        // The label fields are not in numeric order, which is harmless because each lookup is
        // keyed by its own id rather than by position.
        view = finder.findRequiredView(source, 2131362181, "field 'clYizhiliCenter'");
        target.clYizhiliCenter = finder.castView(view, 2131362181, "field 'clYizhiliCenter'");
        view = finder.findRequiredView(source, 2131364242, "field 'tvId53'");
        target.tvId53 = finder.castView(view, 2131364242, "field 'tvId53'");
        view = finder.findRequiredView(source, 2131364250, "field 'tvId60'");
        target.tvId60 = finder.castView(view, 2131364250, "field 'tvId60'");
        view = finder.findRequiredView(source, 2131364241, "field 'tvId52'");
        target.tvId52 = finder.castView(view, 2131364241, "field 'tvId52'");
        view = finder.findRequiredView(source, 2131364243, "field 'tvId54'");
        target.tvId54 = finder.castView(view, 2131364243, "field 'tvId54'");
        view = finder.findRequiredView(source, 2131364204, "field 'tvId19'");
        target.tvId19 = finder.castView(view, 2131364204, "field 'tvId19'");
        view = finder.findRequiredView(source, 2131364225, "field 'tvId38'");
        target.tvId38 = finder.castView(view, 2131364225, "field 'tvId38'");
        view = finder.findRequiredView(source, 2131364226, "field 'tvId39'");
        target.tvId39 = finder.castView(view, 2131364226, "field 'tvId39'");
        view = finder.findRequiredView(source, 2131364247, "field 'tvId58'");
        target.tvId58 = finder.castView(view, 2131364247, "field 'tvId58'");
        view = finder.findRequiredView(source, 2131364229, "field 'tvId41'");
        target.tvId41 = finder.castView(view, 2131364229, "field 'tvId41'");
        view = finder.findRequiredView(source, 2131362167, "field 'clGenbuCenter'");
        target.clGenbuCenter = finder.castView(view, 2131362167, "field 'clGenbuCenter'");
        view = finder.findRequiredView(source, 2131364236, "field 'tvId48'");
        target.tvId48 = finder.castView(view, 2131364236, "field 'tvId48'");
        view = finder.findRequiredView(source, 2131364246, "field 'tvId57'");
        target.tvId57 = finder.castView(view, 2131364246, "field 'tvId57'");
        view = finder.findRequiredView(source, 2131364232, "field 'tvId44'");
        target.tvId44 = finder.castView(view, 2131364232, "field 'tvId44'");
        view = finder.findRequiredView(source, 2131364239, "field 'tvId50'");
        target.tvId50 = finder.castView(view, 2131364239, "field 'tvId50'");
        view = finder.findRequiredView(source, 2131364219, "field 'tvId32'");
        target.tvId32 = finder.castView(view, 2131364219, "field 'tvId32'");
        view = finder.findRequiredView(source, 2131364214, "field 'tvId28'");
        target.tvId28 = finder.castView(view, 2131364214, "field 'tvId28'");
        view = finder.findRequiredView(source, 2131364203, "field 'tvId18'");
        target.tvId18 = finder.castView(view, 2131364203, "field 'tvId18'");
        // Every container field filled here has a matching null assignment in unbind; a field
        // added to bind without one keeps its view reachable from target after unbinding.
        view = finder.findRequiredView(source, 2131362182, "field 'clZhijueCenter'");
        target.clZhijueCenter = finder.castView(view, 2131362182, "field 'clZhijueCenter'");
        view = finder.findRequiredView(source, 2131364223, "field 'tvId36'");
        target.tvId36 = finder.castView(view, 2131364223, "field 'tvId36'");
        view = finder.findRequiredView(source, 2131364208, "field 'tvId22'");
        target.tvId22 = finder.castView(view, 2131364208, "field 'tvId22'");
        view = finder.findRequiredView(source, 2131364224, "field 'tvId37'");
        target.tvId37 = finder.castView(view, 2131364224, "field 'tvId37'");
        view = finder.findRequiredView(source, 2131364249, "field 'tvId6'");
        target.tvId6 = finder.castView(view, 2131364249, "field 'tvId6'");
        view = finder.findRequiredView(source, 2131364237, "field 'tvId49'");
        target.tvId49 = finder.castView(view, 2131364237, "field 'tvId49'");
        view = finder.findRequiredView(source, 2131364244, "field 'tvId55'");
        target.tvId55 = finder.castView(view, 2131364244, "field 'tvId55'");
        view = finder.findRequiredView(source, 2131364217, "field 'tvId30'");
        target.tvId30 = finder.castView(view, 2131364217, "field 'tvId30'");
        // After this last pair, every field of target is non-null. HumanMapView's setData relies
        // on that, since it dereferences these fields without checks.
        view = finder.findRequiredView(source, 2131362174, "field 'clQingxuCenter'");
        target.clQingxuCenter = finder.castView(view, 2131362174, "field 'clQingxuCenter'");
    }

    /**
     * Clears the same 108 fields that bind filled, one assignment each, so target keeps no
     * references to the views afterwards. It does not touch the views themselves or the click
     * listeners already set on them. Calling HumanMapView.setData after this throws a
     * NullPointerException at the first field it reads.
     */
    @Override
    public void unbind(T target) {
        // The clearing order follows bind's order but carries no meaning, since each statement is
        // an independent null assignment.
        target.line6124 = null;
        target.line6447 = null;
        target.line634 = null;
        target.line4323 = null;
        target.line1762 = null;
        target.line1156 = null;
        target.line81 = null;
        target.line317 = null;
        target.line3313 = null;
        target.line214 = null;
        target.line155 = null;
        target.line4629 = null;
        target.line360 = null;
        target.line4253 = null;
        target.line952 = null;
        target.line4816 = null;
        target.line5720 = null;
        target.line3635 = null;
        target.line2212 = null;
        target.line4426 = null;
        target.line5027 = null;
        target.line596 = null;
        target.line10 = null;
        target.line4521 = null;
        target.line2551 = null;
        target.line4037 = null;
        target.line34 = null;
        target.line3254 = null;
        target.line2838 = null;
        target.line1858 = null;
        target.line4919 = null;
        target.line5539 = null;
        target.line3041 = null;
        // The labels, containers, image and guideline are cleared next, matching the second half
        // of bind.
        target.tvId64 = null;
        target.tvId61 = null;
        target.tvId63 = null;
        target.clTounaoCenter = null;
        target.tvId47 = null;
        target.tvId24 = null;
        target.tvId4 = null;
        target.tvId17 = null;
        target.tvId11 = null;
        target.tvId43 = null;
        target.clLuojiCenter = null;
        target.ivLuojiImage = null;
        target.tvId62 = null;
        target.tvId23 = null;
        target.tvId56 = null;
        target.tvId16 = null;
        target.tvId20 = null;
        target.tvId35 = null;
        target.tvId12 = null;
        target.tvId45 = null;
        target.tvId31 = null;
        target.tvId8 = null;
        target.tvId33 = null;
        target.clLoulongCenter = null;
        target.tvId1 = null;
        target.tvId7 = null;
        target.tvId13 = null;
        target.tvId10 = null;
        target.tvId25 = null;
        target.tvId15 = null;
        target.tvId46 = null;
        target.tvId2 = null;
        // Nulling clGCenter here does not detach the click listener that setCenterList installed
        // on that view; only target's reference to the view is dropped.
        target.clGCenter = null;
        target.tvId5 = null;
        target.tvId14 = null;
        target.tvId29 = null;
        target.guideLine = null;
        target.tvId34 = null;
        target.tvId27 = null;
        target.tvId59 = null;
        target.tvId42 = null;
        target.tvId3 = null;
        target.tvId9 = null;
        target.clJianguCenter = null;
        target.tvId21 = null;
        target.tvId51 = null;
        target.tvId26 = null;
        target.tvId40 = null;
        target.clYizhiliCenter = null;
        target.tvId53 = null;
        target.tvId60 = null;
        target.tvId52 = null;
        target.tvId54 = null;
        target.tvId19 = null;
        target.tvId38 = null;
        target.tvId39 = null;
        target.tvId58 = null;
        target.tvId41 = null;
        target.clGenbuCenter = null;
        target.tvId48 = null;
        target.tvId57 = null;
        target.tvId44 = null;
        target.tvId50 = null;
        target.tvId32 = null;
        target.tvId28 = null;
        target.tvId18 = null;
        target.clZhijueCenter = null;
        target.tvId36 = null;
        target.tvId22 = null;
        target.tvId37 = null;
        target.tvId6 = null;
        target.tvId49 = null;
        target.tvId55 = null;
        target.tvId30 = null;
        // This is the last field bind assigns, so the list ends here. A field added to
        // HumanMapView with @Bind needs a line both here and in bind.
        target.clQingxuCenter = null;
    }
}
