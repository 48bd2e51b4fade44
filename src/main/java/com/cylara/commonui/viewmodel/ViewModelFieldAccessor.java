/*
 * Static getters and setters that read and write the backToStart, dataError and errorLoading
 * fields of a given BaseViewModel directly, raising no change notifications.
 */
package com.cylara.commonui.viewmodel;

import com.cylara.logic.model.DataError;

public class ViewModelFieldAccessor
{
	public static void setBackToStart(BaseViewModel target, boolean backToStart)
	{
		target.backToStart = backToStart;
	}

	public static boolean getBackToStart(BaseViewModel target)
	{
		return target.backToStart;
	}

	public static void setDataError(BaseViewModel target, DataError dataError)
	{
		target.dataError = dataError;
	}

	public static DataError getDataError(BaseViewModel target)
	{
		return target.dataError;
	}

	public static void setErrorLoading(BaseViewModel target, boolean errorLoading)
	{
		target.errorLoading = errorLoading;
	}

	public static boolean isErrorLoading(BaseViewModel target)
	{
		return target.errorLoading;
	}
}
