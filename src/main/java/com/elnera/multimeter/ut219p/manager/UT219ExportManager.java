/*
 * Writes one measurement record out as a spreadsheet, CSV, PDF or PNG file. exportFile picks the
 * path by fileType: 1 and 2 fill an XlsxUtil workbook, and 1 then converts it to CSV and deletes
 * the workbook; any other value fills a PdfItextUtil document, and 4 then converts it to PNG and
 * deletes the PDF. Both paths append sections in the same order: title, data table, chart, photos,
 * remarks, then device details. The data table comes from addTableDataListToXLS or
 * addTableDataListToPDF, which lay out columns by the measure_type of the first data item.
 */
package com.elnera.multimeter.ut219p.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordMediaBean;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.bean.UniDevice;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ut219p.model.UT219RecordHarmDataBean;
import com.elnera.multimeter.ut219p.model.UT219RecordHarmValueBean;
import com.elnera.multimeter.ut219p.model.UT219RecordWaveData;
import com.elnera.multimeter.utils.PdfItextUtil;
import com.elnera.multimeter.utils.XlsxUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UT219ExportManager
{

	/**
	 * Exceptions from building either file are printed and swallowed, so the caller gets no
	 * failure signal. Once the util object exists, it is still closed, and the CSV or PNG
	 * conversion still runs, even after a caught exception.
	 */
	public void exportFile(int fileType, String filePath, RecordBean2 recordBean, String chartFullPath, ArrayList<String> imagesPath, UniDevice uniDevice, ArrayList<String> deviceImages)
	{
		if (fileType == 1 || fileType == 2)
		{
			XlsxUtil xls = null;
			try
			{
				// The title goes in first; it sets the insertion row that addTableDataListToXLS
				// reads to place the table below it.
				xls = new XlsxUtil(filePath).addTableTitle(recordBean.getModel(), recordBean.getName());
				addTableDataListToXLS(xls, recordBean.getData(), true);
				if (!TextUtils.isEmpty(chartFullPath))
				{
					xls.addTestChartImg(chartFullPath);
				}
				xls.addRecordImg(imagesPath);
				ArrayList<String> remarks = new ArrayList<>();
				// Only media of type 4 count as remarks, and each contributes its param string as
				// one remark line.
				for (RecordMediaBean mr : recordBean.getMediaWithType(4))
				{
					remarks.add(mr.getParam());
				}
				xls.addRemarkList(remarks);

				// Device rows and device images are added to the workbook only when a device is
				// given, while the PDF branch calls addTableDeviceList with whatever uniDevice
				// holds.
				if (uniDevice != null)
				{
					xls.addTableDeviceList(uniDevice);
					xls.addDeviceImg(deviceImages);
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			catch (WriteException e)
			{
				e.printStackTrace();
			}
			finally
			{
				if (xls != null)
				{
					xls.close();
				}
			}
			// The workbook is closed in the finally block before this point, so saveCSV runs on
			// the finished file; deleting filePath afterwards leaves only the CSV output.
			if (fileType == 1 && xls != null)
			{
				xls.saveCSV();
				new File(filePath).delete();
			}
		}
		else
		{
			PdfItextUtil pdf = null;
			try
			{
				pdf = new PdfItextUtil(filePath).addTableTitle(recordBean.getModel(), recordBean.getName());
				// lastItem is true only for PNG output, which suppresses the page breaks the
				// harmonic layout would otherwise insert.
				int type = addTableDataListToPDF(pdf, recordBean.getData(), true, fileType == 4);
				// A return of 1 means the harmonic layout ran and already embedded one chart per
				// record, so the shared chart image is left out.
				if (type != 1)
				{
					if (!TextUtils.isEmpty(chartFullPath))
					{
						pdf.addTestChartImg(chartFullPath);
					}
				}

				pdf.addRecordImg2(imagesPath);
				ArrayList<String> remarks = new ArrayList<>();
				for (RecordMediaBean mr : recordBean.getMediaWithType(4))
				{
					remarks.add(mr.getParam());
				}
				pdf.addRemarkList(remarks);
				pdf.addTableDeviceList(uniDevice);
				pdf.addDeviceImg(deviceImages);
			}
			catch (DocumentException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			finally
			{
				if (pdf != null)
				{
					pdf.close();
				}
			}
			// Same order as the CSV case: the PDF is closed before savePng, then the intermediate
			// PDF at filePath is removed.
			if (fileType == 4 && pdf != null)
			{
				pdf.savePng();
				new File(filePath).delete();
			}
		}
	}

	/**
	 * Writes starting one row past the util's insertion row, which leaves one blank row. Only the
	 * first item's measure_type decides the layout for every row, and only "1" and "2" write
	 * anything. The insertion row is moved past the last row written. For example, with an
	 * insertion row of 5, the banner goes to row 6, titles to 7, and two data rows to 8 and 9; the
	 * insertion row then becomes 10. Empty or null data returns before the insertion row is
	 * touched.
	 */
	public void addTableDataListToXLS(XlsxUtil xlsUtil, ArrayList<RecordTestDataBean> datas, boolean header) throws WriteException
	{
		WritableSheet sheet = xlsUtil.getSheet();
		int row = xlsUtil.getInsertRowNum() + 1;
		if (datas == null || datas.isEmpty())
		{
			return;
		}
		ArrayList<String> titles = new ArrayList<>();
		titles.add("No.");
		titles.add("Date");
		titles.add("Time");
		// An unrecognised type writes no cells, but the insertion row still advances by two.
		String measure_type = datas.get(0).getMeasure_type();
		if (measure_type.equals("1"))
		{
			try
			{
				// Column titles come only from the first item's allNames array, while each row
				// reads its own allValues. Rows whose value count differs from the name count
				// simply get fewer or extra cells. With allNames ["V","A"] there are five columns,
				// and the banner merges columns 0 to 4.
				JSONArray names = new JSONObject(datas.get(0).getMeasure_all_json()).optJSONArray("allNames");
				if (names != null)
				{

					for (int i = 0; i < names.length(); i++)
					{
						titles.add(names.optString(i));
					}
				}
				if (header)
				{
					// jxl merges by (firstCol, firstRow, lastCol, lastRow), so the banner spans
					// exactly as many columns as there are titles.
					sheet.mergeCells(0, row, titles.size() - 1, row);
					sheet.addCell(new Label(0, row, BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu), xlsUtil.getHeaderCellStyle()));
					row++;
				}
				for (int i = 0; i < titles.size(); i++)
				{
					sheet.addCell(new Label(i, row, titles.get(i), xlsUtil.getBodyCellStyle()));
				}

				for (int i = 0; i < datas.size(); i++)
				{

					row++;
					RecordTestDataBean recordTestDataBean = datas.get(i);
					ArrayList<String> cellTexts = new ArrayList<>();
					cellTexts.add("" + (i + 1));
					// Date cells use year/month/day, while the time column takes the bean's own
					// preformatted string.
					cellTexts.add(new SimpleDateFormat("yyyy/MM/dd").format(recordTestDataBean.getAddDateTime()));
					cellTexts.add(recordTestDataBean.getRecordDateString());

					JSONArray values = new JSONObject(datas.get(i).getMeasure_all_json()).optJSONArray("allValues");
					if (values != null)
					{
						for (int j = 0; j < values.length(); j++)
						{
							cellTexts.add(values.optString(j));
						}
					}

					for (int j = 0; j < cellTexts.size(); j++)
					{
						sheet.addCell(new Label(j, row, cellTexts.get(j), xlsUtil.getBodyCellStyle()));
					}
				}

			}
			catch (JSONException e)
			{
				// Malformed JSON stops the table where it is; rows already added stay, and the
				// insertion row is still advanced below them.
				e.printStackTrace();
			}
		}
		else if (measure_type.equals("2"))
		{
			// The value column's title is taken from the first record only. The layout is 3 fixed
			// columns, 4 summary columns, 40 dp harmonics, a Unit column, 40 hyl harmonics and
			// another Unit column, so the banner spans 89 columns.
			UT219RecordHarmDataBean record = datas.get(0).getMeasureHarmData();

			titles.add("Hz");
			titles.add(record.getValues().getValueTitle());
			titles.add("THD-F");
			titles.add("THD-R");
			for (int i = 0; i < 40; i++)
			{
				titles.add("" + (i + 1));
			}
			titles.add("Unit");
			for (int i = 0; i < 40; i++)
			{
				titles.add("" + (i + 1));
			}
			titles.add("Unit");
			if (header)
			{
				sheet.mergeCells(0, row, titles.size() - 1, row);
				sheet.addCell(new Label(0, row, BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu), xlsUtil.getHeaderCellStyle()));
				row++;
			}
			for (int i = 0; i < titles.size(); i++)
			{
				sheet.addCell(new Label(i, row, titles.get(i), xlsUtil.getBodyCellStyle()));
			}

			for (int i = 0; i < datas.size(); i++)
			{

				row++;
				RecordTestDataBean recordTestDataBean = datas.get(i);
				ArrayList<String> cellTexts = new ArrayList<>();
				cellTexts.add("" + (i + 1));
				cellTexts.add(new SimpleDateFormat("yyyy/MM/dd").format(recordTestDataBean.getAddDateTime()));
				cellTexts.add(recordTestDataBean.getRecordDateString());

				record = recordTestDataBean.getMeasureHarmData();

				cellTexts.add(record.getValues().getDpHz());
				cellTexts.add(record.getValues().getValue());
				cellTexts.add(record.getValues().getThdF());
				cellTexts.add(record.getValues().getThdR());
				// Each record must hold at least 40 entries in both its dp and hyl arrays; a
				// shorter array throws ArrayIndexOutOfBoundsException.
				for (int j = 0; j < 40; j++)
				{
					cellTexts.add(record.getValues().getDpValues()[j]);
				}
				cellTexts.add(record.getValues().getDpUnit());
				for (int j = 0; j < 40; j++)
				{
					cellTexts.add(record.getValues().getHylValues()[j]);
				}
				cellTexts.add(record.getValues().getHylUnit());
				for (int j = 0; j < cellTexts.size(); j++)
				{
					sheet.addCell(new Label(j, row, cellTexts.get(j), xlsUtil.getBodyCellStyle()));
				}
			}

		}

		xlsUtil.setInsertRowNum(row + 1);
	}

	/**
	 * Returns 1 only when the harmonic layout (type "2") ran; empty input, type "1" and type "3"
	 * return 0. Each table is added to the document directly, so the tables appear in call order
	 * after whatever the document already holds.
	 */
	public int addTableDataListToPDF(PdfItextUtil pdf, ArrayList<RecordTestDataBean> datas, boolean header, boolean lastItem) throws DocumentException
	{
		if (datas == null || datas.isEmpty())
		{
			return 0;
		}
		ArrayList<String> titles = new ArrayList<>();

		String measure_type = datas.get(0).getMeasure_type();
		if (measure_type.equals("1"))
		{
			try
			{
				titles.add("No.");
				titles.add("Date");
				titles.add("Time");
				JSONArray names = new JSONObject(datas.get(0).getMeasure_all_json()).optJSONArray("allNames");
				if (names != null)
				{
					for (int i = 0; i < names.length(); i++)
					{
						titles.add(names.optString(i));
					}
				}
				// Each column gets 40pt and the width is locked, so the locked total wins over the
				// percentage. For example, five columns give a table 200pt wide.
				PdfPTable table = new PdfPTable(titles.size());
				// 每列宽40点
				int columns = titles.size();
				float cellWidth = 40f;
				table.setTotalWidth(cellWidth * columns);


				table.setWidthPercentage(100);
				table.setLockedWidth(true);
				table.setSpacingBefore(10f);
				table.setSpacingAfter(10f);

				//只有下边框
				table.getDefaultCell().setBorder(2);
				table.setHorizontalAlignment(Element.ALIGN_LEFT);

				if (header)
				{
					Paragraph paragragh1 = new Paragraph(createCustomSpacingChunk(BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu), pdf.getWhiteFont()));

					PdfPCell title1 = new PdfPCell(paragragh1);

					//用红色填充单元格
					title1.setBackgroundColor(new BaseColor(0xFFB00004));
					// 横跨所有列
					title1.setColspan(titles.size());

					title1.setFixedHeight(20);
					title1.setHorizontalAlignment(Element.ALIGN_CENTER);
					title1.setVerticalAlignment(Element.ALIGN_MIDDLE);
					table.addCell(title1);
				}


				for (int i = 0; i < titles.size(); i++)
				{
					PdfPCell title1 = new PdfPCell(new Paragraph(createCustomSpacingChunk(titles.get(i), pdf.setChineseFont181())));
					title1.setHorizontalAlignment(Element.ALIGN_CENTER);
					title1.setVerticalAlignment(Element.ALIGN_MIDDLE);
					table.addCell(title1);
				}

				// Every data row carries the same three leading cells as the titles, followed by
				// that record's own allValues entries.
				for (int i = 0; i < datas.size(); i++)
				{
					RecordTestDataBean recordTestDataBean = datas.get(i);
					ArrayList<String> cellTexts = new ArrayList<>();
					cellTexts.add("" + (i + 1));
					cellTexts.add(new SimpleDateFormat("yyyy/MM/dd").format(recordTestDataBean.getAddDateTime()));
					cellTexts.add(recordTestDataBean.getRecordDateString());

					JSONArray values = new JSONObject(datas.get(i).getMeasure_all_json()).optJSONArray("allValues");
					if (values != null)
					{
						for (int j = 0; j < values.length(); j++)
						{
							cellTexts.add(values.optString(j));
						}
					}
					for (int j = 0; j < cellTexts.size(); j++)
					{
						PdfPCell cell = new PdfPCell(new Paragraph(createCustomSpacingChunk(cellTexts.get(j), pdf.setChineseFont181())));
						cell.setHorizontalAlignment(Element.ALIGN_CENTER);
						cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
						table.addCell(cell);
					}
				}

				pdf.getDocument().add(table);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		else if (measure_type.equals("2"))
		{
			// Each harmonic record produces its own pair of tables: a summary table and a
			// per-harmonic table with that record's chart image.
			for (int i = 0; i < datas.size(); i++)
			{
				RecordTestDataBean recordTestDataBean = datas.get(i);

				UT219RecordHarmDataBean record = recordTestDataBean.getMeasureHarmData();
				UT219RecordHarmValueBean values = record.getValues();

				titles = new ArrayList<>();
				titles.add("Date");
				titles.add("Time");
				titles.add("Hz");
				titles.add(values.getValueTitle());
				titles.add("THD-F");
				titles.add("THD-R");

				PdfPTable table = new PdfPTable(titles.size());
				table.setTotalWidth(500f);
				table.setWidthPercentage(100);
				table.setLockedWidth(true);
				table.setSpacingBefore(10f);

				//只有下边框
				table.getDefaultCell().setBorder(2);
				table.setHorizontalAlignment(Element.ALIGN_LEFT);

					// The banner is added here whether or not header is set, unlike the harmonic
					// table below.
					Paragraph paragragh1 = new Paragraph(createCustomSpacingChunk(BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu), pdf.getWhiteFont()));

					PdfPCell title1 = new PdfPCell(paragragh1);

					//用红色填充单元格
					title1.setBackgroundColor(new BaseColor(0xFFB00004));
					// 横跨所有列
					title1.setColspan(titles.size());

					title1.setFixedHeight(20);
					title1.setHorizontalAlignment(Element.ALIGN_CENTER);
					title1.setVerticalAlignment(Element.ALIGN_MIDDLE);
					table.addCell(title1);

				for (int j = 0; j < titles.size(); j++)
				{
					title1 = new PdfPCell(new Paragraph(createCustomSpacingChunk(titles.get(j), pdf.setChineseFont181())));
					title1.setHorizontalAlignment(Element.ALIGN_CENTER);
					title1.setVerticalAlignment(Element.ALIGN_MIDDLE);
					table.addCell(title1);
				}


					ArrayList<String> cellTexts = new ArrayList<>();
					cellTexts.add(new SimpleDateFormat("yyyy/MM/dd").format(recordTestDataBean.getAddDateTime()));
					cellTexts.add(recordTestDataBean.getRecordDateString());
					cellTexts.add(values.getDpHz());
					cellTexts.add(values.getValue());
					cellTexts.add(values.getThdF());
					cellTexts.add(values.getThdR());
					for (int j = 0; j < cellTexts.size(); j++)
					{
						PdfPCell cell = new PdfPCell(new Paragraph(createCustomSpacingChunk(cellTexts.get(j), pdf.setChineseFont181())));
						cell.setHorizontalAlignment(Element.ALIGN_CENTER);
						cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
						table.addCell(cell);
					}

					// Adds a second row of empty cells, one per summary value (six here), under
					// the summary row.
					for (int j = 0; j < cellTexts.size(); j++)
					{
						PdfPCell cell = new PdfPCell();
						cell.setHorizontalAlignment(Element.ALIGN_CENTER);
						cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
						table.addCell(cell);
					}

				pdf.getDocument().add(table);

				//////////////////图片//////////////////////////////
				titles = new ArrayList<>();
				titles.add("Times");
				titles.add("Value");
				titles.add("Harmonic Ratio");
				titles.add("Chart");
				// The four columns are locked to 40, 40, 80 and 340pt, which add up to the 500pt
				// total.
				table = new PdfPTable(titles.size());
				// 设置表格总宽度（500点）
				table.setTotalWidth(500f);

				// 各列宽度
				float[] columnWidths = new float[titles.size()];
				columnWidths[0] = 40f;
				columnWidths[1] = 40f;
				columnWidths[2] = 80f;
				columnWidths[3] = 340f;
				table.setWidthPercentage(100);
				table.setTotalWidth(columnWidths);
				table.setLockedWidth(true);
				table.setSpacingBefore(10f);
				table.setSpacingAfter(10f);

				//只有下边框
				table.getDefaultCell().setBorder(2);
				table.setHorizontalAlignment(Element.ALIGN_LEFT);

				if (header)
				{
					paragragh1 = new Paragraph(createCustomSpacingChunk(BaseActivity.getUserbaseContext().getString(R.string.harmonic), pdf.getWhiteFont()));

					title1 = new PdfPCell(paragragh1);

					//用红色填充单元格
					title1.setBackgroundColor(new BaseColor(0xFFB00004));
					// 横跨所有列
					title1.setColspan(titles.size());

					title1.setFixedHeight(20);
					title1.setHorizontalAlignment(Element.ALIGN_CENTER);
					title1.setVerticalAlignment(Element.ALIGN_MIDDLE);
					table.addCell(title1);
				}


				for (int j = 0; j < titles.size(); j++)
				{
					title1 = new PdfPCell(new Paragraph(createCustomSpacingChunk(titles.get(j), pdf.setChineseFont181())));
					title1.setHorizontalAlignment(Element.ALIGN_CENTER);
					title1.setVerticalAlignment(Element.ALIGN_MIDDLE);
					table.addCell(title1);
				}

				cellTexts = new ArrayList<>();
				// Three cells go in per harmonic: its order number, its dp value and its hyl
				// value. The loop runs over the dp array's length and indexes hyl with the same
				// position.
				for (int j = 0; j < values.getDpValues().length; j++)
				{
					cellTexts.add("" + (j + 1));
					cellTexts.add(values.getDpValues()[j]);
					cellTexts.add(values.getHylValues()[j]);
				}

				for (int j = 0; j < cellTexts.size(); j++)
				{
					PdfPCell cell = new PdfPCell(new Paragraph(createCustomSpacingChunk(cellTexts.get(j), pdf.setChineseFont181())));
					cell.setHorizontalAlignment(Element.ALIGN_CENTER);
					cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
					table.addCell(cell);
					// 第一行之后插入跨40行的图表单元格
					if (j == 2)
					{
						Image image = null;
						try
						{
							// The chart file may not be ready yet. If loading fails, up to 10 more
							// attempts are made, each after a 50ms sleep, so the wait is about
							// 500ms at most before giving up.
							image = Image.getInstance(recordTestDataBean.getHarmChartSDPath());
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}
						// 加载失败时最多重试10次
						int imgCi = 0;
						while (image == null && imgCi < 10)
						{
							imgCi++;
							try
							{
								Thread.sleep(50);
							}
							catch (InterruptedException e)
							{
								e.printStackTrace();
							}
							try
							{
								image = Image.getInstance(recordTestDataBean.getHarmChartSDPath());
							}
							catch (IOException e)
							{
								e.printStackTrace();
							}
						}
						if (image != null)
						{
							// 设置图片缩放（适应单元格）
							image.scaleToFit(320, 240);
						}
						PdfPCell imgCell = null;
						// If the image still fails to load, an empty cell keeps the 40-row span,
						// so the table grid stays aligned.
						if (image == null)
						{
							imgCell = new PdfPCell();
						}
						else
						{
							imgCell = new PdfPCell(image);
						}
						imgCell.setHorizontalAlignment(Element.ALIGN_CENTER);
						imgCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
						imgCell.setPadding(10);
						imgCell.setRowspan(40);
						table.addCell(imgCell);
					}
				}

				pdf.getDocument().add(table);
				// lastItem is checked for every record, not only the final one. When it is false,
				// each harmonic record, the last one included, is followed by a page break; when
				// it is true, none are.
				if (!lastItem)
				{
					pdf.getDocument().newPage();
				}
				// The chart file is deleted once it has been embedded, so a second export of the
				// same record finds no chart to load.
				FileUtils.delete(recordTestDataBean.getHarmChartSDPath());
			}

			return 1;
		}
		else if (measure_type.equals("3"))
		{
			// The waveform layout writes a single row from the first data item only, numbered "1",
			// and ignores any further items.
			titles = new ArrayList<>();
			titles.add("No.");
			titles.add("Date");
			titles.add("Time");
			titles.add("V");
			titles.add("Hz(V)");
			titles.add("A");
			titles.add("Hz(A)");

			PdfPTable table = new PdfPTable(titles.size());
			table.setTotalWidth(500f);
			table.setWidthPercentage(100);
			table.setLockedWidth(true);
			table.setSpacingBefore(10f);
			table.setSpacingAfter(10f);

			//只有下边框
			table.getDefaultCell().setBorder(2);
			table.setHorizontalAlignment(Element.ALIGN_LEFT);

			if (header)
			{
				Paragraph paragragh1 = new Paragraph(createCustomSpacingChunk(BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu), pdf.getWhiteFont()));

				PdfPCell title1 = new PdfPCell(paragragh1);

				//用红色填充单元格
				title1.setBackgroundColor(new BaseColor(0xFFB00004));
				// 横跨所有列
				title1.setColspan(titles.size());

				title1.setFixedHeight(20);
				title1.setHorizontalAlignment(Element.ALIGN_CENTER);
				title1.setVerticalAlignment(Element.ALIGN_MIDDLE);
				table.addCell(title1);
			}


			for (int i = 0; i < titles.size(); i++)
			{
				PdfPCell title1 = new PdfPCell(new Paragraph(createCustomSpacingChunk(titles.get(i), pdf.setChineseFont181())));
				title1.setHorizontalAlignment(Element.ALIGN_CENTER);
				title1.setVerticalAlignment(Element.ALIGN_MIDDLE);
				table.addCell(title1);
			}

			RecordTestDataBean recordTestDataBean = datas.get(0);
			ArrayList<String> cellTexts = new ArrayList<>();
			UT219RecordWaveData record = recordTestDataBean.getMeasureWaveData();
			cellTexts.add(("1"));
			cellTexts.add(new SimpleDateFormat("yyyy/MM/dd").format(recordTestDataBean.getAddDateTime()));
			cellTexts.add(recordTestDataBean.getRecordDateString());
			cellTexts.add(record.getVolValue());
			cellTexts.add(record.getVolHz());
			cellTexts.add(record.getAmpValue());
			cellTexts.add(record.getAmpHz());
			for (int i = 0; i < cellTexts.size(); i++)
			{
				PdfPCell cell = new PdfPCell(new Paragraph(createCustomSpacingChunk(cellTexts.get(i), pdf.setChineseFont181())));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);
				cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				table.addCell(cell);
			}

			pdf.getDocument().add(table);
		}

		return 0;
	}

	/**
	 * Every text cell in the PDF goes through this method, so changing the 0.5pt spacing here
	 * affects all table text.
	 */
	public Chunk createCustomSpacingChunk(String text, Font font)
	{
		Chunk chunk = new Chunk(text, font);
		chunk.setCharacterSpacing(0.5f); // 调整字符间距
		return chunk;
	}
}
