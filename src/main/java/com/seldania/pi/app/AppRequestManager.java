/*
 * Wraps Glide's RequestManager so the builders it hands out are AppRequestBuilder and the options
 * it stores are AppRequestOptions. Builders are made in as(). The typed entry points delegate to
 * the superclass and cast its result, which holds because the superclass reaches as() to build
 * them. setRequestOptions converts plain options on the way in, and the two default-options
 * setters return this manager as its own type so chained calls keep these overrides.
 */
package com.seldania.pi.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Glide RequestManager that returns {@link AppRequestBuilder} instances and always stores its
 * options as {@link AppRequestOptions}.
 */
public class AppRequestManager extends RequestManager {

	public AppRequestManager(
			@NonNull Glide glide,
			@NonNull Lifecycle lifecycle,
			@NonNull RequestManagerTreeNode treeNode,
			@NonNull Context context) {
		// Adds no state; the glide and context fields that as() reads are the ones the superclass
		// keeps from here.
		super(glide, lifecycle, treeNode, context);
	}

	@Override
	protected void setRequestOptions(@NonNull RequestOptions toSet) {
		// Options already of the app type are stored as given; others are applied onto a fresh
		// AppRequestOptions, so a plain RequestOptions with a placeholder and a disk cache
		// strategy is stored as an AppRequestOptions with that same placeholder and strategy.
		if (toSet instanceof AppRequestOptions) {
			super.setRequestOptions(toSet);
		} else {
			super.setRequestOptions(new AppRequestOptions().apply(toSet));
		}
	}

	@NonNull
	@CheckResult
	@Override
	public <ResourceType> AppRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
		// The casts below rely on this: the superclass builds each of its builders through as(),
		// so they arrive as AppRequestBuilder; one built any other way would make the cast throw
		// ClassCastException.
		return new AppRequestBuilder<>(glide, this, resourceClass, context);
	}

	@NonNull
	@CheckResult
	@Override
	public AppRequestBuilder<Bitmap> asBitmap() {
		return (AppRequestBuilder<Bitmap>) super.asBitmap();
	}

	@NonNull
	@CheckResult
	@Override
	public AppRequestBuilder<Drawable> asDrawable() {
		return (AppRequestBuilder<Drawable>) super.asDrawable();
	}

	@NonNull
	@CheckResult
	@Override
	public AppRequestBuilder<File> asFile() {
		return (AppRequestBuilder<File>) super.asFile();
	}

	@NonNull
	@CheckResult
	@Override
	public AppRequestBuilder<GifDrawable> asGif() {
		return (AppRequestBuilder<GifDrawable>) super.asGif();
	}

	@NonNull
	@CheckResult
	@Override
	public AppRequestBuilder<File> download(@Nullable Object model) {
		return (AppRequestBuilder<File>) super.download(model);
	}

	@NonNull
	@CheckResult
	@Override
	public AppRequestBuilder<File> downloadOnly() {
		return (AppRequestBuilder<File>) super.downloadOnly();
	}

	@NonNull
	@Override
	public AppRequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
		// The superclass returns this same instance, so the cast succeeds.
		return (AppRequestManager) super.applyDefaultRequestOptions(requestOptions);
	}

	@NonNull
	@Override
	public AppRequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
		return (AppRequestManager) super.setDefaultRequestOptions(requestOptions);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
		// Every load overload yields a Drawable builder whatever the model; for another resource
		// type, start from asBitmap(), asGif() or as() and load on that builder.
		return (AppRequestBuilder<Drawable>) super.load(bitmap);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
		return (AppRequestBuilder<Drawable>) super.load(drawable);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestBuilder<Drawable> load(@Nullable String string) {
		return (AppRequestBuilder<Drawable>) super.load(string);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestBuilder<Drawable> load(@Nullable Uri uri) {
		return (AppRequestBuilder<Drawable>) super.load(uri);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestBuilder<Drawable> load(@Nullable File file) {
		return (AppRequestBuilder<Drawable>) super.load(file);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestBuilder<Drawable> load(@Nullable Integer resourceId) {
		return (AppRequestBuilder<Drawable>) super.load(resourceId);
	}

	@CheckResult
	@Deprecated
	@SuppressWarnings("deprecation")
	@Override
	public AppRequestBuilder<Drawable> load(@Nullable URL url) {
		return (AppRequestBuilder<Drawable>) super.load(url);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestBuilder<Drawable> load(@Nullable byte[] model) {
		return (AppRequestBuilder<Drawable>) super.load(model);
	}

	@CheckResult
	@NonNull
	@Override
	public AppRequestBuilder<Drawable> load(@Nullable Object model) {
		return (AppRequestBuilder<Drawable>) super.load(model);
	}
}
